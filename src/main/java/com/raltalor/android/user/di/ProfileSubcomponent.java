package com.raltalor.android.user.di;

import com.raltalor.android.user.view.activity.ProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Sub-component creation/instantiation.
 */
public interface ProfileSubcomponent extends AndroidInjector<ProfileActivity> {

    /**
     * Sub-component factory.
     */
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {
    }
}
