/*
 * Declares the injector that fills the injected members of a FullScreenActivity through inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.common.view.activity.FullScreenActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for FullScreenActivity.
 */
public interface FullScreenActivitySubcomponent extends AndroidInjector<FullScreenActivity> {

    /**
     * Creates that injector for the given FullScreenActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<FullScreenActivity> {
    }

}
