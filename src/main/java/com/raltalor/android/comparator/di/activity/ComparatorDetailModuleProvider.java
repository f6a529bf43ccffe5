/*
 * Holds the module and two providers, and on each get() resolves the ViewModelProvider.Factory and
 * the ComparatorDetailActivity, then asks the module's createCartViewModel for the cart view
 * model. The static method holds the actual call, so it can be invoked directly with
 * already-resolved values.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity;
import com.raltalor.android.comparator.home.ComparatorCartViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ComparatorCartViewModel for ComparatorDetailActivity through
 * ComparatorDetailActivityViewModelProvider.createCartViewModel.
 */
public final class ComparatorDetailModuleProvider implements Factory<ComparatorCartViewModel> {
  private ComparatorDetailActivityViewModelProvider module;

  /**
   * Provider of the ViewModelProvider.Factory handed to createCartViewModel as its first argument.
   */
  private Provider<ViewModelProvider.Factory> viewModelStoreOwner;

  private Provider<ComparatorDetailActivity> activity;

  public ComparatorDetailModuleProvider(ComparatorDetailActivityViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner, Provider<ComparatorDetailActivity> activity) {
    this.module = module;
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.activity = activity;
  }

  public static ComparatorCartViewModel provideCartViewModel(
      ComparatorDetailActivityViewModelProvider module, ViewModelProvider.Factory viewModelStoreOwner,
      ComparatorDetailActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when createCartViewModel returns
    // null, so a null view model stops here rather than reaching the activity.
    return Preconditions.checkNotNullFromProvides(
        module.createCartViewModel(viewModelStoreOwner, activity));
  }

  @Override
  public ComparatorCartViewModel get() {
    // Both providers are resolved anew on every call; whether that yields the same instances
    // depends on how they were bound.
    return provideCartViewModel(module, viewModelStoreOwner.get(), activity.get());
  }
}
