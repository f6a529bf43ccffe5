/*
 * Supplies CompetitionRemoteSource by handing a CompetitionService to
 * RepositoryModule.provideCompetitionRepository. get() fetches the service from its provider and
 * passes it, with the stored module, to the static provideCompetitionApi, which performs the call
 * and the null check.
 */
package com.raltalor.android.di2;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.competitions.remote.CompetitionService;

public final class CompetitionRemoteFactory implements dagger.internal.Factory<CompetitionRemoteSource> {
  private final RepositoryModule module;

  private final javax.inject.Provider<CompetitionService> competitionServiceProvider;

  public CompetitionRemoteFactory(RepositoryModule module,
      javax.inject.Provider<CompetitionService> competitionServiceProvider) {
    this.module = module;
    this.competitionServiceProvider = competitionServiceProvider;
  }

  public static CompetitionRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<CompetitionService> competitionServiceProvider) {
    return new CompetitionRemoteFactory(module, competitionServiceProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static CompetitionRemoteSource provideCompetitionApi(RepositoryModule instance,
      CompetitionService competitionService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCompetitionRepository(competitionService));
  }

  @Override
  public CompetitionRemoteSource get() {
    // Each invocation does a fresh provider lookup and module call.
    return provideCompetitionApi(module, competitionServiceProvider.get());
  }
}
