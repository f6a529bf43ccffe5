/*
 * Builds a ViewModel through LivesViewModelFactory.createFactory from a single LivesUseCase. The
 * use case is read from its provider on each get call, and provideViewModel rejects a null result;
 * create is a static shorthand for the constructor.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.f.viewmodel.LivesUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryViewModelModule implements Factory<ViewModel> {
  private final LivesViewModelFactory factory;

  private final Provider<LivesUseCase> livesUseCase;

  public SummaryViewModelModule(LivesViewModelFactory factory,
      Provider<LivesUseCase> livesUseCase) {
    this.factory = factory;
    this.livesUseCase = livesUseCase;
  }

  public static SummaryViewModelModule create(LivesViewModelFactory factory,
      Provider<LivesUseCase> livesUseCase) {
    return new SummaryViewModelModule(factory, livesUseCase);
  }

  public static ViewModel provideViewModel(LivesViewModelFactory factory,
      LivesUseCase livesUseCase) {
    // A null from createFactory becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(factory.createFactory(livesUseCase));
  }

  @Override
  public ViewModel get() {
    return provideViewModel(factory, livesUseCase.get());
  }
}
