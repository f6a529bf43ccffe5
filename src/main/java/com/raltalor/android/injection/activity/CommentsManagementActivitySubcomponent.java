/*
 * Declares the injector that fills the injected members of a CommentsManagementActivity through
 * AndroidInjector's inject method.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.settings.view.activity.CommentsManagementActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for CommentsManagementActivity.
 */
public interface CommentsManagementActivitySubcomponent extends AndroidInjector<CommentsManagementActivity> {

    /**
     * Creates that injector for the activity instance passed to create.
     */
    interface Factory extends AndroidInjector.Factory<CommentsManagementActivity> {
    }

}
