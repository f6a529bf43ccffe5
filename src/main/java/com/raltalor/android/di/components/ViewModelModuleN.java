/*
 * Supplies ViewModelModuleK's binding: each get() calls provideViewModel, which constructs a new
 * OddsViewModel, so every call returns a separate instance typed as ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModuleN implements Factory<ViewModel> {
  private final ViewModelModuleK module;

  public ViewModelModuleN(ViewModelModuleK module) {
    this.module = module;
  }

  public static ViewModelModuleN create(ViewModelModuleK module) {
    return new ViewModelModuleN(module);
  }

  public static ViewModel provideInstance(ViewModelModuleK module) {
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
