/*
 * Dagger factory that returns the ViewModel from ViewModelModule.provideViewModel. That method, as
 * shown, builds a new SportsOrTipstersViewModel on each call, so the null check in provide passes
 * and every get() yields a fresh instance.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;

public final class ProvideViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ProvideViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  public static ProvideViewModelFactory create(ViewModelModule module) {
    return new ProvideViewModelFactory(module);
  }

  public static ViewModel provide(ViewModelModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }

  @Override
  public ViewModel get() {
    return provide(module);
  }
}
