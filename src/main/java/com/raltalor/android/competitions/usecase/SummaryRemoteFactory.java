/*
 * Builds a new UpdateCompetitionUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class SummaryRemoteFactory implements dagger.internal.Factory<UpdateCompetitionUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public SummaryRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get() is called.
   */
  public static SummaryRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new SummaryRemoteFactory(remoteProvider);
  }

  public static UpdateCompetitionUseCase newInstance(CompetitionRemoteSource remote) {
    return new UpdateCompetitionUseCase(remote);
  }

  @Override
  public UpdateCompetitionUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
