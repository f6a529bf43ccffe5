/*
 * Supplies ViewModelModuleF's binding: each get() calls provideViewModel, which constructs a new
 * SportSelectionViewModel, so every call returns a separate instance typed as ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModuleI implements Factory<ViewModel> {
  private final ViewModelModuleF module;

  public ViewModelModuleI(ViewModelModuleF module) {
    this.module = module;
  }

  public static ViewModelModuleI create(ViewModelModuleF module) {
    return new ViewModelModuleI(module);
  }

  public static ViewModel provideInstance(ViewModelModuleF module) {
    // The null check cannot trip here, because the module always returns a freshly constructed
    // object.
    return Preconditions.checkNotNull(
        module.provideViewModel());
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }
}
