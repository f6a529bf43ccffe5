/*
 * Builds TrackPublicationUseCase objects for dagger from a PostRemoteApi provider: get() reads the
 * provider and passes its result to newInstance, which constructs a new use case on every call.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for TrackPublicationUseCase that needs only the post remote.
   */
  public final class TrackPublicationUseCaseFactory
      implements dagger.internal.Factory<TrackPublicationUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public TrackPublicationUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static TrackPublicationUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new TrackPublicationUseCaseFactory(postRemoteProvider);
  }

  /**
   * Lets a caller that already holds a remote build the use case without any provider.
   */
  public static TrackPublicationUseCase newInstance(PostRemoteApi postRemote) {
    return new TrackPublicationUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public TrackPublicationUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
