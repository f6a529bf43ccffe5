/*
 * Creates a plain ViewModel from a SportEventUseCase via the module's
 * createComparatorEventViewModel. get() resolves the use case and delegates to the static method,
 * which throws a NullPointerException on a null result.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.comparator.usecase.SportEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorViewModelProviderB implements Factory<ViewModel> {
  private final ComparatorEventViewModelProvider module;

  private final Provider<SportEventUseCase> loader;

  public ComparatorViewModelProviderB(ComparatorEventViewModelProvider module,
      Provider<SportEventUseCase> loader) {
    this.module = module;
    this.loader = loader;
  }

  public static ComparatorViewModelProviderB create(ComparatorEventViewModelProvider module,
      Provider<SportEventUseCase> loader) {
    // Stores the module and provider only; no use case is created yet.
    return new ComparatorViewModelProviderB(module, loader);
  }

  public static ViewModel provideComparatorEventViewModel(ComparatorEventViewModelProvider module,
      SportEventUseCase loader) {
    return Preconditions.checkNotNullFromProvides(module.createComparatorEventViewModel(loader));
  }

  @Override
  public ViewModel get() {
    // A SportEventUseCase is taken from its provider on each call.
    return provideComparatorEventViewModel(module, loader.get());
  }
}
