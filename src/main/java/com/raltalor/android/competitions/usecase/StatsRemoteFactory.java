package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

/**
 * Builds a TeamProfitUseCase from the competition remote source; each get() returns a newly
 * constructed use case.
 */
public final class StatsRemoteFactory implements e.b.d_2<TeamProfitUseCase> {
  private final g.a.a<CompetitionRemoteSource> remoteProvider;

  public StatsRemoteFactory(g.a.a<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static StatsRemoteFactory create(g.a.a<CompetitionRemoteSource> remoteProvider) {
    return new StatsRemoteFactory(remoteProvider);
  }

  public static TeamProfitUseCase newInstance(CompetitionRemoteSource remote) {
    return new TeamProfitUseCase(remote);
  }

  @Override
  public TeamProfitUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
