/*
 * Members injector for ChangePasswordActivity; its nested Builder creates one from the activity
 * instance it is given.
 */
package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.ChangePasswordActivity;
import dagger.android.AndroidInjector;

public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {}
}
