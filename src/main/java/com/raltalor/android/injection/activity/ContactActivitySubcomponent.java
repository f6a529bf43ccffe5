/*
 * Declares the injector that fills the injected members of a ContactActivity through inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.common.view.activity.ContactActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for ContactActivity.
 */
public interface ContactActivitySubcomponent extends AndroidInjector<ContactActivity> {

    /**
     * Creates that injector for a given ContactActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<ContactActivity> {
    }

}
