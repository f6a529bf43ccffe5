package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

/**
 * Builds a GetCompetitionsUseCase from the competition remote source; each get() returns a newly
 * constructed use case.
 */
public final class TableRemoteFactory implements e.b.d_2<GetCompetitionsUseCase> {
  private final g.a.a<CompetitionRemoteSource> remoteProvider;

  public TableRemoteFactory(g.a.a<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static TableRemoteFactory create(g.a.a<CompetitionRemoteSource> remoteProvider) {
    return new TableRemoteFactory(remoteProvider);
  }

  public static GetCompetitionsUseCase newInstance(CompetitionRemoteSource remote) {
    return new GetCompetitionsUseCase(remote);
  }

  @Override
  public GetCompetitionsUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
