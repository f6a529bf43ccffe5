/*
 * Builds a new GetMembersRankingUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class ScoreRemoteFactory implements dagger.internal.Factory<GetMembersRankingUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public ScoreRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get() is called.
   */
  public static ScoreRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new ScoreRemoteFactory(remoteProvider);
  }

  public static GetMembersRankingUseCase newInstance(CompetitionRemoteSource remote) {
    return new GetMembersRankingUseCase(remote);
  }

  @Override
  public GetMembersRankingUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
