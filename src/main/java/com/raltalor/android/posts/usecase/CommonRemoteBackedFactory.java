/*
 * Dagger factory producing GetMarketSuggestionsUseCase from a single MiscRemote provider. get
 * resolves the provider and passes the result to newInstance.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.common.remote.MiscRemote;

  public final class CommonRemoteBackedFactory
      implements dagger.internal.Factory<GetMarketSuggestionsUseCase> {
  private final javax.inject.Provider<MiscRemote> commonRemoteProvider;

  public CommonRemoteBackedFactory(javax.inject.Provider<MiscRemote> commonRemoteProvider) {
    this.commonRemoteProvider = commonRemoteProvider;
  }

  public static CommonRemoteBackedFactory create(javax.inject.Provider<MiscRemote> commonRemoteProvider) {
    return new CommonRemoteBackedFactory(commonRemoteProvider);
  }

  /**
   * Can be used without a factory instance when a MiscRemote is already at hand.
   */
  public static GetMarketSuggestionsUseCase newInstance(MiscRemote miscRemote) {
    return new GetMarketSuggestionsUseCase(miscRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetMarketSuggestionsUseCase get() {
    // There is no caching: every get call resolves the provider and builds a new use case.
    return newInstance(commonRemoteProvider.get());
  }
}
