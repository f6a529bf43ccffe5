/*
 * Supplies the ViewModel bound by ViewModelModule: each get() calls provideViewModel, which
 * constructs a new PickViewModel, so every call returns a fresh instance typed as ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewModelFactoryD implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ProvideViewModelFactoryD(ViewModelModule module) {
    this.module = module;
  }

  public static ProvideViewModelFactoryD create(ViewModelModule module) {
    return new ProvideViewModelFactoryD(module);
  }

  public static ViewModel provideInstance(ViewModelModule module) {
    // The null check cannot trip here, since the module always constructs a new object.
    return Preconditions.checkNotNull(
        module.provideViewModel());
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }
}
