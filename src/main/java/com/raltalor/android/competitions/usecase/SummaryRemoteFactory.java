package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

/**
 * Builds an UpdateCompetitionUseCase from the competition remote source; every get() constructs a
 * new instance rather than reusing one.
 */
public final class SummaryRemoteFactory implements e.b.d_2<UpdateCompetitionUseCase> {
  private final g.a.a<CompetitionRemoteSource> remoteProvider;

  public SummaryRemoteFactory(g.a.a<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static SummaryRemoteFactory create(g.a.a<CompetitionRemoteSource> remoteProvider) {
    return new SummaryRemoteFactory(remoteProvider);
  }

  public static UpdateCompetitionUseCase newInstance(CompetitionRemoteSource remote) {
    return new UpdateCompetitionUseCase(remote);
  }

  @Override
  public UpdateCompetitionUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
