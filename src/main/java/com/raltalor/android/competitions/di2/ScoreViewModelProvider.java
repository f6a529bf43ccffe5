/*
 * Creates a ViewModel from a GetCompetitionsUseCase and a CompetitionsUseCase by passing them to
 * the module's provideCompetitionsViewModel, resolving both on every get().
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.CompetitionsUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase;

public final class ScoreViewModelProvider implements dagger.internal.Factory<ViewModel> {
  private final CompetitionsViewModelModule module;

  private final javax.inject.Provider<GetCompetitionsUseCase> repositoryProvider;

  /**
   * Supplies the CompetitionsUseCase, second in provide's parameters; repositoryProvider supplies
   * the GetCompetitionsUseCase, first.
   */
  private final javax.inject.Provider<CompetitionsUseCase> tableRepositoryProvider;

  public ScoreViewModelProvider(CompetitionsViewModelModule module,
      javax.inject.Provider<GetCompetitionsUseCase> repositoryProvider,
      javax.inject.Provider<CompetitionsUseCase> tableRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  public static ScoreViewModelProvider create(CompetitionsViewModelModule module,
      javax.inject.Provider<GetCompetitionsUseCase> repositoryProvider,
      javax.inject.Provider<CompetitionsUseCase> tableRepositoryProvider) {
    // Stores the providers in the order the constructor takes them; nothing is resolved yet.
    return new ScoreViewModelProvider(module, repositoryProvider, tableRepositoryProvider);
  }

  public static ViewModel provide(CompetitionsViewModelModule module,
      GetCompetitionsUseCase getCompetitions, CompetitionsUseCase competitions) {
    // The two use cases have different types, so passing them in the wrong order would not
    // compile; a null module result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionsViewModel(getCompetitions, competitions));
  }

  @Override
  public ViewModel get() {
    return provide(module, repositoryProvider.get(), tableRepositoryProvider.get());
  }
}
