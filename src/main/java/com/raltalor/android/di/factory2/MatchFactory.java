/*
 * Dagger factory for SuggestionsUseCase, which needs three remote sources: competitions, users and
 * comparator. get() resolves each provider and hands the results to the static provide method,
 * which calls the use case constructor. Callers that already hold the three instances can call
 * provide directly and skip the providers.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.comparator.remote.ComparatorRemoteSource;
import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatchFactory implements Factory<SuggestionsUseCase> {
  private final Provider<CompetitionRemoteSource> competitionsProvider;

  private final Provider<UserRemoteDataSource> storageProvider;

  private final Provider<ComparatorRemoteSource> comparatorProvider;

  public MatchFactory(Provider<CompetitionRemoteSource> competitionsProvider, Provider<UserRemoteDataSource> storageProvider, Provider<ComparatorRemoteSource> comparatorProvider) {
    this.competitionsProvider = competitionsProvider;
    this.storageProvider = storageProvider;
    this.comparatorProvider = comparatorProvider;
  }

  public static MatchFactory create(Provider<CompetitionRemoteSource> competitionsProvider, Provider<UserRemoteDataSource> storageProvider, Provider<ComparatorRemoteSource> comparatorProvider) {
    return new MatchFactory(competitionsProvider, storageProvider, comparatorProvider);
  }

  /**
   * The argument order here must match the SuggestionsUseCase constructor: competitions, then
   * user, then comparator.
   */
  public static SuggestionsUseCase provide(CompetitionRemoteSource competitionsRemote, UserRemoteDataSource userRepository, ComparatorRemoteSource comparatorRemote) {
    return new SuggestionsUseCase(competitionsRemote, userRepository, comparatorRemote);
  }

  @Override
  public SuggestionsUseCase get() {
    // The three providers are resolved left to right on every call, so each get() yields a new use
    // case, and a provider that throws stops the ones after it from being asked.
    return provide(competitionsProvider.get(), storageProvider.get(), comparatorProvider.get());
  }
}
