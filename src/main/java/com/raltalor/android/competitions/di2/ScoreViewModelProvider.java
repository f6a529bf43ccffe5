package com.raltalor.android.competitions.di2;

import androidx.lifecycle.s;
import com.raltalor.android.competitions.usecase.CompetitionsUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase;

/**
 * Produces the view model through CompetitionsViewModelModule; GetCompetitionsUseCase goes first
 * and CompetitionsUseCase second, matching the module method's parameters.
 */
public final class ScoreViewModelProvider implements e.b.d_2<s> {
  private final CompetitionsViewModelModule module;

  private final g.a.a<GetCompetitionsUseCase> repositoryProvider;

  /**
   * Supplies CompetitionsUseCase, a different type from GetCompetitionsUseCase above.
   */
  private final g.a.a<CompetitionsUseCase> tableRepositoryProvider;

  public ScoreViewModelProvider(CompetitionsViewModelModule module,
      g.a.a<GetCompetitionsUseCase> repositoryProvider,
      g.a.a<CompetitionsUseCase> tableRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  public static ScoreViewModelProvider create(CompetitionsViewModelModule module,
      g.a.a<GetCompetitionsUseCase> repositoryProvider,
      g.a.a<CompetitionsUseCase> tableRepositoryProvider) {
    return new ScoreViewModelProvider(module, repositoryProvider, tableRepositoryProvider);
  }

  public static s provide(CompetitionsViewModelModule module,
      GetCompetitionsUseCase getCompetitions, CompetitionsUseCase competitions) {
    return e.b.h_2.d(module.provideCompetitionsViewModel(getCompetitions, competitions));
  }

  @Override
  public s get() {
    return provide(module, repositoryProvider.get(), tableRepositoryProvider.get());
  }
}
