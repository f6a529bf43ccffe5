/*
 * Dagger factory that constructs GetPostUseCase around a PostRemoteApi taken from a provider at
 * get time.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for GetPostUseCase that needs only the post remote.
   */
  public final class GetPostUseCaseFactory
      implements dagger.internal.Factory<GetPostUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public GetPostUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  /**
   * Equivalent to the constructor; gives the graph a static entry point.
   */
  public static GetPostUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new GetPostUseCaseFactory(postRemoteProvider);
  }

  public static GetPostUseCase newInstance(PostRemoteApi postRemote) {
    return new GetPostUseCase(postRemote);
  }

  /**
   * No caching: each call yields a new GetPostUseCase.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetPostUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
