/*
 * Builds a new CompetitionsUseCase around the CompetitionRemoteSource obtained from its provider
 * each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class PlayerRemoteFactory implements dagger.internal.Factory<CompetitionsUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public PlayerRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static PlayerRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new PlayerRemoteFactory(remoteProvider);
  }

  public static CompetitionsUseCase newInstance(CompetitionRemoteSource remote) {
    return new CompetitionsUseCase(remote);
  }

  @Override
  public CompetitionsUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
