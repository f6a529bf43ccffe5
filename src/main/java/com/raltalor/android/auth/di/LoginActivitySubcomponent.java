/*
 * Members injector for LoginActivity, created by its nested Builder from an activity instance.
 */
package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.LoginActivity;
import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Builder extends AndroidInjector.Factory<LoginActivity> {}
}
