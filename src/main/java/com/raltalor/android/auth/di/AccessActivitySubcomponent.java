/*
 * Members injector for AccessActivity, created by its nested Builder from the activity instance.
 */
package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.AccessActivity;
import dagger.android.AndroidInjector;

public interface AccessActivitySubcomponent extends AndroidInjector<AccessActivity> {
    interface Builder extends AndroidInjector.Factory<AccessActivity> {}
}
