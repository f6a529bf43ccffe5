/*
 * Declares a dagger.android injector for ComparatorDetailActivity, with a nested factory type that
 * creates that injector for a given activity instance.
 */
package com.raltalor.android.comparator.di.activity;

import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity;

import dagger.android.AndroidInjector;

public interface ComparatorDetailSubcomponent extends AndroidInjector<ComparatorDetailActivity> {

  interface ComparatorDetailSubcomponentBuilder
      extends AndroidInjector.Factory<ComparatorDetailActivity> {}
}
