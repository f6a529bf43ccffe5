/*
 * Declares the injector that fills the injected members of a SettingsActivity through inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.settings.view.activity.SettingsActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for SettingsActivity.
 */
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    /**
     * Creates that injector for the given SettingsActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {
    }

}
