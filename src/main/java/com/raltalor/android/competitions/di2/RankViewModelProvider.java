package com.raltalor.android.competitions.di2;

import androidx.lifecycle.s;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase;

/**
 * Produces the view model through CompetitionViewModelModule from a single
 * GetCompetitionDetailsUseCase, which is requested again on every get().
 */
public final class RankViewModelProvider implements e.b.d_2<s> {
  private final CompetitionViewModelModule module;

  private final g.a.a<GetCompetitionDetailsUseCase> repositoryProvider;

  public RankViewModelProvider(CompetitionViewModelModule module,
      g.a.a<GetCompetitionDetailsUseCase> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RankViewModelProvider create(CompetitionViewModelModule module,
      g.a.a<GetCompetitionDetailsUseCase> repositoryProvider) {
    return new RankViewModelProvider(module, repositoryProvider);
  }

  public static s provide(CompetitionViewModelModule module,
      GetCompetitionDetailsUseCase getCompetitionDetails) {
    return e.b.h_2.d(module.provideCompetitionViewModel(getCompetitionDetails));
  }

  @Override
  public s get() {
    return provide(module, repositoryProvider.get());
  }
}
