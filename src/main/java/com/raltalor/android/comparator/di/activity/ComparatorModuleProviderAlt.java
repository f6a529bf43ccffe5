/*
 * Supplies the ComparatorHomeViewModel for ComparatorActivity through the module's
 * createComparatorViewModel, given a ViewModelProvider.Factory and the activity. This is the same
 * module and inputs as the cart view model, but with a different creation method. get() resolves
 * both providers on each call.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.comparator.view.activity.ComparatorActivity;
import com.raltalor.android.comparator.home.ComparatorHomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorModuleProviderAlt implements Factory<ComparatorHomeViewModel> {
  private ComparatorViewModelProvider module;

  private Provider<ViewModelProvider.Factory> viewModelStoreOwner;

  private Provider<ComparatorActivity> activity;

  public ComparatorModuleProviderAlt(ComparatorViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner,
      Provider<ComparatorActivity> activity) {
    this.module = module;
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.activity = activity;
  }

  /**
   * Only wraps the module and providers; resolution waits until get().
   */
  public static ComparatorModuleProviderAlt create(ComparatorViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner,
      Provider<ComparatorActivity> activity) {
    return new ComparatorModuleProviderAlt(module, viewModelStoreOwner, activity);
  }

  public static ComparatorHomeViewModel provideComparatorHomeViewModel(
      ComparatorViewModelProvider module, ViewModelProvider.Factory viewModelStoreOwner,
      ComparatorActivity activity) {
    // A null from createComparatorViewModel raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        module.createComparatorViewModel(viewModelStoreOwner, activity));
  }

  @Override
  public ComparatorHomeViewModel get() {
    // Both providers are resolved per call, so repeated get() calls may pass different activity
    // instances if the activity provider changes.
    return provideComparatorHomeViewModel(module, viewModelStoreOwner.get(), activity.get());
  }
}
