package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for PostPriceUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory1
      implements dagger.internal.Factory<PostPriceUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory1(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory1 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory1(postRemoteProvider);
  }

  public static PostPriceUseCase newInstance(PostRemoteApi postRemote) {
    return new PostPriceUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public PostPriceUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
