/*
 * Builds a new CompetitionTeamUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class TeamRemoteFactory implements dagger.internal.Factory<CompetitionTeamUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public TeamRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static TeamRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new TeamRemoteFactory(remoteProvider);
  }

  public static CompetitionTeamUseCase newInstance(CompetitionRemoteSource remote) {
    return new CompetitionTeamUseCase(remote);
  }

  @Override
  public CompetitionTeamUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
