/*
 * Constructs a UserRankPageUseCase from a UserRemoteDataSource and a CompetitionRemoteSource, each
 * resolved from its provider whenever get() is called.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

public final class QuoteRemoteFactory implements dagger.internal.Factory<UserRankPageUseCase> {
  private final javax.inject.Provider<UserRemoteDataSource> quoteProvider;

  private final javax.inject.Provider<CompetitionRemoteSource> competitionProvider;

  public QuoteRemoteFactory(javax.inject.Provider<UserRemoteDataSource> quoteProvider,
      javax.inject.Provider<CompetitionRemoteSource> competitionProvider) {
    this.quoteProvider = quoteProvider;
    this.competitionProvider = competitionProvider;
  }

  public static QuoteRemoteFactory create(javax.inject.Provider<UserRemoteDataSource> quoteProvider,
      javax.inject.Provider<CompetitionRemoteSource> competitionProvider) {
    return new QuoteRemoteFactory(quoteProvider, competitionProvider);
  }

  public static UserRankPageUseCase newInstance(UserRemoteDataSource quoteRemote,
      CompetitionRemoteSource competitionRemote) {
    // The user source goes first and the competition source second, the reverse of the
    // detail-use-case factory; the constructor is called without a null check.
    return new UserRankPageUseCase(quoteRemote, competitionRemote);
  }

  @Override
  public UserRankPageUseCase get() {
    // A new use case is built on every call.
    return newInstance(quoteProvider.get(), competitionProvider.get());
  }
}
