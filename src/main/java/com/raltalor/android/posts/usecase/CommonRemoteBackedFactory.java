package com.raltalor.android.posts.usecase;

import com.raltalor.android.common.remote.MiscRemote;

  /**
   * Factory for GetMarketSuggestionsUseCase that needs only the misc remote, not the post remote.
   */
  public final class CommonRemoteBackedFactory
      implements e.b.d_2<GetMarketSuggestionsUseCase> {
  private final g.a.a<MiscRemote> commonRemoteProvider;

  public CommonRemoteBackedFactory(g.a.a<MiscRemote> commonRemoteProvider) {
    this.commonRemoteProvider = commonRemoteProvider;
  }

  public static CommonRemoteBackedFactory create(g.a.a<MiscRemote> commonRemoteProvider) {
    return new CommonRemoteBackedFactory(commonRemoteProvider);
  }

  public static GetMarketSuggestionsUseCase newInstance(MiscRemote miscRemote) {
    return new GetMarketSuggestionsUseCase(miscRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetMarketSuggestionsUseCase get() {
    return newInstance(commonRemoteProvider.get());
  }
}
