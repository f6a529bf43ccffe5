/*
 * Dagger factory for PostPriceUseCase. Its lone dependency, PostRemoteApi, arrives as a Provider.
 * create and the constructor only store it, and get resolves it before calling newInstance.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for PostPriceUseCase that needs only the post remote.
   */
  public final class PostPriceUseCaseFactory
      implements dagger.internal.Factory<PostPriceUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public PostPriceUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static PostPriceUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new PostPriceUseCaseFactory(postRemoteProvider);
  }

  public static PostPriceUseCase newInstance(PostRemoteApi postRemote) {
    return new PostPriceUseCase(postRemote);
  }

  /**
   * A separate use case per call; the factory keeps no instance.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public PostPriceUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
