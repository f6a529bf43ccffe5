/*
 * Dagger factory that builds GetFixtureSuggestionsUseCase from two providers, one for MiscRemote
 * and one for CompetitionRemoteSource. create wraps the providers. get resolves both and hands
 * them to newInstance, which calls the use case constructor. newInstance can also be called
 * directly with dependencies already in hand.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.common.remote.MiscRemote;
import com.raltalor.android.competitions.remote.CompetitionRemoteSource;

  public final class CommonCompetitionsRemoteFactory
      implements dagger.internal.Factory<GetFixtureSuggestionsUseCase> {
  private final javax.inject.Provider<MiscRemote> commonRemoteProvider;

  private final javax.inject.Provider<CompetitionRemoteSource> competitionsRemoteProvider;

  public CommonCompetitionsRemoteFactory(javax.inject.Provider<MiscRemote> commonRemoteProvider,
      javax.inject.Provider<CompetitionRemoteSource> competitionsRemoteProvider) {
    this.commonRemoteProvider = commonRemoteProvider;
    this.competitionsRemoteProvider = competitionsRemoteProvider;
  }

  public static CommonCompetitionsRemoteFactory create(
      javax.inject.Provider<MiscRemote> commonRemoteProvider,
      javax.inject.Provider<CompetitionRemoteSource> competitionsRemoteProvider) {
    return new CommonCompetitionsRemoteFactory(commonRemoteProvider, competitionsRemoteProvider);
  }

  /**
   * The misc remote goes first and the competitions remote second, as in this method's parameters.
   */
  public static GetFixtureSuggestionsUseCase newInstance(MiscRemote miscRemote,
      CompetitionRemoteSource competitionsRemote) {
    return new GetFixtureSuggestionsUseCase(miscRemote, competitionsRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetFixtureSuggestionsUseCase get() {
    // Both providers are resolved on every get call, and this factory caches no instance.
    return newInstance(commonRemoteProvider.get(), competitionsRemoteProvider.get());
  }
}
