/*
 * Declares the injector that fills the injected members of a ProfileManagementActivity through
 * inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.settings.view.activity.ProfileManagementActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for ProfileManagementActivity.
 */
public interface ProfileManagementActivitySubcomponent extends AndroidInjector<ProfileManagementActivity> {

    /**
     * Creates that injector for the ProfileManagementActivity instance passed in.
     */
    interface Factory extends AndroidInjector.Factory<ProfileManagementActivity> {
    }

}
