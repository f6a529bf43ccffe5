/*
 * Builds RemovePostPriceUseCase for Dagger from a PostRemoteApi provider. The factory itself holds
 * no use case: get asks the provider for the API and constructs a new RemovePostPriceUseCase each
 * time.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for RemovePostPriceUseCase that needs only the post remote.
   */
  public final class RemovePostPriceUseCaseFactory
      implements dagger.internal.Factory<RemovePostPriceUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemovePostPriceUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemovePostPriceUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemovePostPriceUseCaseFactory(postRemoteProvider);
  }

  /**
   * Static entry for callers with a PostRemoteApi already resolved; get takes the same path.
   */
  public static RemovePostPriceUseCase newInstance(PostRemoteApi postRemote) {
    return new RemovePostPriceUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public RemovePostPriceUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
