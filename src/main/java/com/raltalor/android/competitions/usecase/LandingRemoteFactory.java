/*
 * Constructs a PageBlocksUseCase from a CompetitionRemoteSource and a LandingsRemoteApi, both
 * pulled from their providers on every get() call.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class LandingRemoteFactory implements dagger.internal.Factory<PageBlocksUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> competitionProvider;

  private final javax.inject.Provider<LandingsRemoteApi> landingsProvider;

  public LandingRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> competitionProvider,
      javax.inject.Provider<LandingsRemoteApi> landingsProvider) {
    this.competitionProvider = competitionProvider;
    this.landingsProvider = landingsProvider;
  }

  public static LandingRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> competitionProvider,
      javax.inject.Provider<LandingsRemoteApi> landingsProvider) {
    return new LandingRemoteFactory(competitionProvider, landingsProvider);
  }

  /**
   * Passes the competition source first and the landings API second, straight to the constructor
   * with no null check.
   */
  public static PageBlocksUseCase newInstance(CompetitionRemoteSource competitionRemote,
      LandingsRemoteApi landingRemote) {
    return new PageBlocksUseCase(competitionRemote, landingRemote);
  }

  @Override
  public PageBlocksUseCase get() {
    // A new use case is built on every call; nothing is shared between calls by this class.
    return newInstance(competitionProvider.get(), landingsProvider.get());
  }
}
