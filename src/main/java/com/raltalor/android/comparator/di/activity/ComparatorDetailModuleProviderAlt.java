/*
 * Builds the ComparatorEventViewModel for ComparatorDetailActivity through the same module as the
 * cart view model, but via createComparatorDetailViewModel. get() resolves the factory and
 * activity providers and passes them with the module to the static method.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity;
import com.raltalor.android.comparator.home.ComparatorEventViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorDetailModuleProviderAlt implements Factory<ComparatorEventViewModel> {
  private ComparatorDetailActivityViewModelProvider module;

  private Provider<ViewModelProvider.Factory> viewModelStoreOwner;

  private Provider<ComparatorDetailActivity> activity;

  public ComparatorDetailModuleProviderAlt(ComparatorDetailActivityViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner,
      Provider<ComparatorDetailActivity> activity) {
    this.module = module;
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.activity = activity;
  }

  public static ComparatorEventViewModel provideComparatorEventViewModel(
      ComparatorDetailActivityViewModelProvider module, ViewModelProvider.Factory viewModelStoreOwner,
      ComparatorDetailActivity activity) {
    // A null result from createComparatorDetailViewModel makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(
        module.createComparatorDetailViewModel(viewModelStoreOwner, activity));
  }

  @Override
  public ComparatorEventViewModel get() {
    // Resolves the ViewModelProvider.Factory before the activity, matching the argument order of
    // the static method.
    return provideComparatorEventViewModel(module, viewModelStoreOwner.get(), activity.get());
  }
}
