/*
 * Constructs a GetCompetitionDetailsUseCase from a CompetitionRemoteSource and a
 * UserRemoteDataSource, each pulled from its provider whenever get() is called.
 */
package com.raltalor.android.competitions.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

public final class BetRemoteFactory implements dagger.internal.Factory<GetCompetitionDetailsUseCase> {
  private final javax.inject.Provider<CompetitionRemoteSource> remoteProvider;

  private final javax.inject.Provider<UserRemoteDataSource> quoteProvider;

  public BetRemoteFactory(javax.inject.Provider<CompetitionRemoteSource> remoteProvider,
      javax.inject.Provider<UserRemoteDataSource> quoteProvider) {
    this.remoteProvider = remoteProvider;
    this.quoteProvider = quoteProvider;
  }

  public static BetRemoteFactory create(javax.inject.Provider<CompetitionRemoteSource> remoteProvider,
      javax.inject.Provider<UserRemoteDataSource> quoteProvider) {
    return new BetRemoteFactory(remoteProvider, quoteProvider);
  }

  public static GetCompetitionDetailsUseCase newInstance(CompetitionRemoteSource remote,
      UserRemoteDataSource userRemote) {
    // No null check is made here, unlike the module-backed factories; the competition source is
    // passed first and the user source second.
    return new GetCompetitionDetailsUseCase(remote, userRemote);
  }

  @Override
  public GetCompetitionDetailsUseCase get() {
    // Every call builds a new use case, since newInstance always uses new.
    return newInstance(remoteProvider.get(), quoteProvider.get());
  }
}
