/*
 * Supplies a ComparatorCartViewModel for ComparatorMarketFullInfoActivity, built by the module's
 * createMarketFullInfoViewModel from a ViewModelProvider.Factory and the activity. get() resolves
 * both providers and calls the static method.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity;
import com.raltalor.android.comparator.home.ComparatorCartViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketFullInfoModuleProvider implements Factory<ComparatorCartViewModel> {
  private MarketFullInfoViewModelProvider module;

  private Provider<ViewModelProvider.Factory> viewModelStoreOwner;

  private Provider<ComparatorMarketFullInfoActivity> activity;

  public MarketFullInfoModuleProvider(MarketFullInfoViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner,
      Provider<ComparatorMarketFullInfoActivity> activity) {
    this.module = module;
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.activity = activity;
  }

  public static ComparatorCartViewModel provideCartViewModel(MarketFullInfoViewModelProvider module,
      ViewModelProvider.Factory viewModelStoreOwner, ComparatorMarketFullInfoActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if createMarketFullInfoViewModel
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        module.createMarketFullInfoViewModel(viewModelStoreOwner, activity));
  }

  @Override
  public ComparatorCartViewModel get() {
    // Resolves the factory and the activity anew on every call before delegating.
    return provideCartViewModel(module, viewModelStoreOwner.get(), activity.get());
  }
}
