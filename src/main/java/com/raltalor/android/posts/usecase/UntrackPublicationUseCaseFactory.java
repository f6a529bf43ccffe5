/*
 * Builds UntrackPublicationUseCase objects for dagger; the PostRemoteApi provider is read inside
 * get() on each request, and its result goes through newInstance into a freshly constructed use
 * case.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for UntrackPublicationUseCase that needs only the post remote.
   */
  public final class UntrackPublicationUseCaseFactory
      implements dagger.internal.Factory<UntrackPublicationUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public UntrackPublicationUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  /**
   * Static entry point that wraps the given provider in a new factory without reading it.
   */
  public static UntrackPublicationUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new UntrackPublicationUseCaseFactory(postRemoteProvider);
  }

  /**
   * Constructs the use case directly from a remote, with no provider involved.
   */
  public static UntrackPublicationUseCase newInstance(PostRemoteApi postRemote) {
    return new UntrackPublicationUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public UntrackPublicationUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
