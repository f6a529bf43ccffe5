/*
 * Declares a dagger.android injector for ComparatorActivity and its nested factory for creating
 * one per activity instance.
 */
package com.raltalor.android.comparator.di.activity;

import com.raltalor.android.comparator.view.activity.ComparatorActivity;

import dagger.android.AndroidInjector;

public interface ComparatorSubcomponent extends AndroidInjector<ComparatorActivity> {

  interface ComparatorSubcomponentBuilder extends AndroidInjector.Factory<ComparatorActivity> {}
}
