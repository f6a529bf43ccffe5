package com.raltalor.android.user.di;

import com.raltalor.android.user.view.activity.UpdateProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Sub-component creation/instantiation.
 */
public interface UpdateProfileSubcomponent extends AndroidInjector<UpdateProfileActivity> {

    /**
     * Sub-component factory.
     */
    interface Factory extends AndroidInjector.Factory<UpdateProfileActivity> {
    }
}
