/*
 * Declares a dagger.android injector for ComparatorMarketFullInfoActivity, with a nested factory
 * type that builds that injector for a given activity instance.
 */
package com.raltalor.android.comparator.di.activity;

import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity;

import dagger.android.AndroidInjector;

public interface MarketFullInfoSubcomponent extends AndroidInjector<ComparatorMarketFullInfoActivity> {

  interface MarketFullInfoSubcomponentBuilder
      extends AndroidInjector.Factory<ComparatorMarketFullInfoActivity> {}
}
