/*
 * Builds a new TeamsRankingUseCase around the CompetitionRemoteSource obtained from its provider
 * each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class EventRemoteFactory implements dagger.internal.Factory<TeamsRankingUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public EventRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static EventRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new EventRemoteFactory(remoteProvider);
  }

  public static TeamsRankingUseCase newInstance(CompetitionRemoteSource remote) {
    return new TeamsRankingUseCase(remote);
  }

  @Override
  public TeamsRankingUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
