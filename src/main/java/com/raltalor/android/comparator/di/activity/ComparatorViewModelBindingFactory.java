/*
 * Creates a plain ViewModel by passing a ComparatorConfigurationUseCase and a SportEventsUseCase
 * to the module's createComparatorViewModel. get() resolves both providers and delegates to the
 * static method, which rejects a null result.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.comparator.usecase.ComparatorConfigurationUseCase;
import com.raltalor.android.comparator.usecase.SportEventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorViewModelBindingFactory implements Factory<ViewModel> {
  private final ComparatorStateProvider module;

  /**
   * Provider for the configuration use case, passed as the first argument to the module.
   */
  private final Provider<ComparatorConfigurationUseCase> interactor;

  private final Provider<SportEventsUseCase> stream;

  public ComparatorViewModelBindingFactory(ComparatorStateProvider module,
      Provider<ComparatorConfigurationUseCase> interactor, Provider<SportEventsUseCase> stream) {
    this.module = module;
    this.interactor = interactor;
    this.stream = stream;
  }

  public static ComparatorViewModelBindingFactory create(ComparatorStateProvider module,
      Provider<ComparatorConfigurationUseCase> interactor, Provider<SportEventsUseCase> stream) {
    return new ComparatorViewModelBindingFactory(module, interactor, stream);
  }

  public static ViewModel provideComparatorViewModel(ComparatorStateProvider module,
      ComparatorConfigurationUseCase interactor, SportEventsUseCase stream) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.createComparatorViewModel(interactor, stream));
  }

  @Override
  public ViewModel get() {
    // The configuration use case is resolved before the events use case, and both are resolved on
    // every call.
    return provideComparatorViewModel(module, interactor.get(), stream.get());
  }
}
