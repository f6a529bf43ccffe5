/*
 * Builds a new ResetCompetitionCodeUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class RoundRemoteFactory implements dagger.internal.Factory<ResetCompetitionCodeUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public RoundRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get() is called.
   */
  public static RoundRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new RoundRemoteFactory(remoteProvider);
  }

  public static ResetCompetitionCodeUseCase newInstance(CompetitionRemoteSource remote) {
    return new ResetCompetitionCodeUseCase(remote);
  }

  @Override
  public ResetCompetitionCodeUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
