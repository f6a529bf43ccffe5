/*
 * Dagger AndroidInjector for ContactFragment, with a nested factory interface through which an
 * injector for a fragment instance is created.
 */
package com.raltalor.android.profile.di.module.contact;

import com.raltalor.android.contact.ContactFragment;

import dagger.android.AndroidInjector;

public interface ScreenInjector extends AndroidInjector<ContactFragment> {
    public interface ScreenInjectorBuilder extends AndroidInjector.Factory<ContactFragment> {}
}
