package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.LoginRaltalorActivity;
import dagger.android.AndroidInjector;

/**
 * Members injector for LoginRaltalorActivity; its Builder creates it from the activity instance.
 */
public interface LoginRaltalorActivitySubcomponent extends AndroidInjector<LoginRaltalorActivity> {

    interface Builder extends AndroidInjector.Factory<LoginRaltalorActivity> {}
}
