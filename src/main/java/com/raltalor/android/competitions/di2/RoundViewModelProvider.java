/*
 * Creates a ViewModel from a TeamsRankingUseCase and an UpdateCompetitionUseCase via the module's
 * provideCompetitionTeamsRankingViewModel; get() resolves both providers and passes them through
 * the static provide method.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase;
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase;

public final class RoundViewModelProvider implements dagger.internal.Factory<ViewModel> {
  private final CompetitionTeamsRankingViewModelModule module;

  private final javax.inject.Provider<TeamsRankingUseCase> repositoryProvider;

  /**
   * Supplies the UpdateCompetitionUseCase that fills provide's second parameter;
   * repositoryProvider supplies the TeamsRankingUseCase for the first.
   */
  private final javax.inject.Provider<UpdateCompetitionUseCase> viewModelProvider;

  public RoundViewModelProvider(CompetitionTeamsRankingViewModelModule module,
      javax.inject.Provider<TeamsRankingUseCase> repositoryProvider,
      javax.inject.Provider<UpdateCompetitionUseCase> viewModelProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static RoundViewModelProvider create(CompetitionTeamsRankingViewModelModule module,
      javax.inject.Provider<TeamsRankingUseCase> repositoryProvider,
      javax.inject.Provider<UpdateCompetitionUseCase> viewModelProvider) {
    // Static equivalent of the constructor; neither provider is resolved yet.
    return new RoundViewModelProvider(module, repositoryProvider, viewModelProvider);
  }

  public static ViewModel provide(CompetitionTeamsRankingViewModelModule module,
      TeamsRankingUseCase teamsRanking, UpdateCompetitionUseCase updateCompetition) {
    // A null module result becomes a NullPointerException here instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionTeamsRankingViewModel(teamsRanking, updateCompetition));
  }

  @Override
  public ViewModel get() {
    // The teams-ranking use case is resolved before the update use case on every call.
    return provide(module, repositoryProvider.get(), viewModelProvider.get());
  }
}
