/*
 * Members injector for RegisterActivity, created by its nested Builder from the activity instance.
 */
package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.RegisterActivity;
import dagger.android.AndroidInjector;

public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    interface Builder extends AndroidInjector.Factory<RegisterActivity> {}
}
