/*
 * Declares the injector that fills the injected members of a MainActivity through inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.common.view.activity.MainActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for MainActivity.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    /**
     * Creates that injector for the given MainActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }

}
