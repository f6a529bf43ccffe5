/*
 * Declares the injector that fills the injected members of a SportsActivity through inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.settings.view.activity.SportsActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for SportsActivity.
 */
public interface SportsActivitySubcomponent extends AndroidInjector<SportsActivity> {

    /**
     * Creates that injector for the given SportsActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<SportsActivity> {
    }

}
