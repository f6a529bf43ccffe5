/*
 * Builds a new DeleteCompetitionUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class MarketRemoteFactory implements dagger.internal.Factory<DeleteCompetitionUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public MarketRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get() is called.
   */
  public static MarketRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new MarketRemoteFactory(remoteProvider);
  }

  public static DeleteCompetitionUseCase newInstance(CompetitionRemoteSource remote) {
    return new DeleteCompetitionUseCase(remote);
  }

  @Override
  public DeleteCompetitionUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
