/*
 * Builds a new TeamProfitUseCase around the CompetitionRemoteSource obtained from its provider
 * each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class StatsRemoteFactory implements dagger.internal.Factory<TeamProfitUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public StatsRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider stays unresolved until get().
   */
  public static StatsRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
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
