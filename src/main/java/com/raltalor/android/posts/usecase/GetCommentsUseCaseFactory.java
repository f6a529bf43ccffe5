/*
 * Creates GetCommentsUseCase for Dagger. get pulls a PostRemoteApi from the stored provider and
 * constructs the use case through newInstance.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for GetCommentsUseCase that needs only the post remote.
   */
  public final class GetCommentsUseCaseFactory
      implements dagger.internal.Factory<GetCommentsUseCase> {
  /**
   * Called once per get, so each use case receives whatever the provider returns at that moment.
   */
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public GetCommentsUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static GetCommentsUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new GetCommentsUseCaseFactory(postRemoteProvider);
  }

  public static GetCommentsUseCase newInstance(PostRemoteApi postRemote) {
    return new GetCommentsUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetCommentsUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
