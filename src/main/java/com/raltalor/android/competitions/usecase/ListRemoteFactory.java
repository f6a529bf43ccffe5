/*
 * Builds a new UserRankPositionUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class ListRemoteFactory implements dagger.internal.Factory<UserRankPositionUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public ListRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static ListRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new ListRemoteFactory(remoteProvider);
  }

  public static UserRankPositionUseCase newInstance(CompetitionRemoteSource remote) {
    return new UserRankPositionUseCase(remote);
  }

  @Override
  public UserRankPositionUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
