/*
 * Builds a new GetCompetitionUseCase around the CompetitionRemoteSource obtained from its provider
 * each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class InfoRemoteFactory implements dagger.internal.Factory<GetCompetitionUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public InfoRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static InfoRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new InfoRemoteFactory(remoteProvider);
  }

  public static GetCompetitionUseCase newInstance(CompetitionRemoteSource remote) {
    return new GetCompetitionUseCase(remote);
  }

  @Override
  public GetCompetitionUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
