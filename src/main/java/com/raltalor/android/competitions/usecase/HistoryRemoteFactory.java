/*
 * Builds a new GetMyCompetitionsUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class HistoryRemoteFactory implements dagger.internal.Factory<GetMyCompetitionsUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public HistoryRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static HistoryRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new HistoryRemoteFactory(remoteProvider);
  }

  public static GetMyCompetitionsUseCase newInstance(CompetitionRemoteSource remote) {
    return new GetMyCompetitionsUseCase(remote);
  }

  @Override
  public GetMyCompetitionsUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
