package com.raltalor.android.user.di;

import com.raltalor.android.user.stats.ui.UsersManagedDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Sub-component creation/instantiation.
 */
public interface ContentSubcomponent extends AndroidInjector<UsersManagedDialogFragment> {

    /**
     * Sub-component factory.
     */
    interface Factory extends AndroidInjector.Factory<UsersManagedDialogFragment> {
    }
}
