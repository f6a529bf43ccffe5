/*
 * Builds a new CreateCompetitionUseCase around the CompetitionRemoteSource obtained from its
 * provider each time get() runs.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

public final class OddsRemoteFactory implements dagger.internal.Factory<CreateCompetitionUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  public OddsRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Static alternative to the constructor; the provider is kept unresolved until get().
   */
  public static OddsRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider) {
    return new OddsRemoteFactory(remoteProvider);
  }

  public static CreateCompetitionUseCase newInstance(CompetitionRemoteSource remote) {
    return new CreateCompetitionUseCase(remote);
  }

  @Override
  public CreateCompetitionUseCase get() {
    return newInstance(remoteProvider.get());
  }
}
