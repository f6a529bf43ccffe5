/*
 * Builds a new GetCompetitionsUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class TableRemoteFactory implements dagger.internal.Factory<GetCompetitionsUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public TableRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static TableRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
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
