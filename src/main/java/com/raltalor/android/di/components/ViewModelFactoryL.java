/*
 * Builds a ViewModel with SuggestionsUseCaseModule.provideSuggestionsViewModelState from a
 * BookMakersSuggestionsUseCase and a GetMyCompetitionsUseCase. Construction stores the module and
 * two providers only; get() resolves both, in that order, then the static provideInstance forwards
 * them to the module and refuses a null result. Callers see only the base ViewModel type.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.bookies.usecase.BookMakersSuggestionsUseCase;
import com.raltalor.android.competitions.usecase.GetMyCompetitionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryL implements Factory<ViewModel> {
  private final SuggestionsUseCaseModule module;

  private final Provider<BookMakersSuggestionsUseCase> bookMakersSuggestionsUseCase;

  private final Provider<GetMyCompetitionsUseCase> getMyCompetitionsUseCase;

  public ViewModelFactoryL(
      SuggestionsUseCaseModule module,
      Provider<BookMakersSuggestionsUseCase> bookMakersSuggestionsUseCase,
      Provider<GetMyCompetitionsUseCase> getMyCompetitionsUseCase) {
    this.module = module;
    this.bookMakersSuggestionsUseCase = bookMakersSuggestionsUseCase;
    this.getMyCompetitionsUseCase = getMyCompetitionsUseCase;
  }

  /**
   * Constructor twin with no argument checks; a null provider fails only on get().
   */
  public static ViewModelFactoryL create(
      SuggestionsUseCaseModule module,
      Provider<BookMakersSuggestionsUseCase> bookMakersSuggestionsUseCase,
      Provider<GetMyCompetitionsUseCase> getMyCompetitionsUseCase) {
    return new ViewModelFactoryL(module, bookMakersSuggestionsUseCase, getMyCompetitionsUseCase);
  }

  public static ViewModel provideInstance(
      SuggestionsUseCaseModule module,
      BookMakersSuggestionsUseCase bookMakersSuggestionsUseCase,
      GetMyCompetitionsUseCase getMyCompetitionsUseCase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSuggestionsViewModelState(
            bookMakersSuggestionsUseCase, getMyCompetitionsUseCase));
  }

  @Override
  public ViewModel get() {
    // Providers are queried on each call, so this factory caches nothing itself.
    return provideInstance(
        module, bookMakersSuggestionsUseCase.get(), getMyCompetitionsUseCase.get());
  }
}
