package com.raltalor.android.competitions.di2;

import androidx.lifecycle.s;
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase;
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase;

/**
 * Produces the view model through CompetitionTeamsRankingViewModelModule; both use cases are
 * requested again on every get() and passed in module parameter order.
 */
public final class RoundViewModelProvider implements e.b.d_2<s> {
  private final CompetitionTeamsRankingViewModelModule module;

  private final g.a.a<TeamsRankingUseCase> repositoryProvider;

  /**
   * Supplies the UpdateCompetitionUseCase, passed to the module second, after TeamsRankingUseCase.
   */
  private final g.a.a<UpdateCompetitionUseCase> viewModelProvider;

  public RoundViewModelProvider(CompetitionTeamsRankingViewModelModule module,
      g.a.a<TeamsRankingUseCase> repositoryProvider,
      g.a.a<UpdateCompetitionUseCase> viewModelProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static RoundViewModelProvider create(CompetitionTeamsRankingViewModelModule module,
      g.a.a<TeamsRankingUseCase> repositoryProvider,
      g.a.a<UpdateCompetitionUseCase> viewModelProvider) {
    return new RoundViewModelProvider(module, repositoryProvider, viewModelProvider);
  }

  public static s provide(CompetitionTeamsRankingViewModelModule module,
      TeamsRankingUseCase teamsRanking, UpdateCompetitionUseCase updateCompetition) {
    return e.b.h_2.d(module.provideCompetitionTeamsRankingViewModel(teamsRanking, updateCompetition));
  }

  @Override
  public s get() {
    return provide(module, repositoryProvider.get(), viewModelProvider.get());
  }
}
