/*
 * Supplies the ComparatorCartViewModel for ComparatorActivity by passing a
 * ViewModelProvider.Factory and the activity to the module's createCartViewModel. The create and
 * constructor paths only store the providers, while get() resolves them and delegates to the
 * static method.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.comparator.view.activity.ComparatorActivity;
import com.raltalor.android.comparator.home.ComparatorCartViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorModuleProvider implements Factory<ComparatorCartViewModel> {
  private ComparatorViewModelProvider module;

  private Provider<ViewModelProvider.Factory> viewModelStoreOwner;

  private Provider<ComparatorActivity> activity;

  public ComparatorModuleProvider(ComparatorViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner,
      Provider<ComparatorActivity> activity) {
    this.module = module;
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.activity = activity;
  }

  public static ComparatorModuleProvider create(ComparatorViewModelProvider module,
      Provider<ViewModelProvider.Factory> viewModelStoreOwner,
      Provider<ComparatorActivity> activity) {
    // Nothing is resolved here; the providers are read only when get() is called.
    return new ComparatorModuleProvider(module, viewModelStoreOwner, activity);
  }

  public static ComparatorCartViewModel provideCartViewModel(ComparatorViewModelProvider module,
      ViewModelProvider.Factory viewModelStoreOwner, ComparatorActivity activity) {
    // checkNotNullFromProvides turns a null return from createCartViewModel into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        module.createCartViewModel(viewModelStoreOwner, activity));
  }

  @Override
  public ComparatorCartViewModel get() {
    // Resolves the ViewModelProvider.Factory first, then the activity, and hands both with the
    // module to the static method.
    return provideCartViewModel(module, viewModelStoreOwner.get(), activity.get());
  }
}
