package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for TrackPublicationUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory11
      implements dagger.internal.Factory<TrackPublicationUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory11(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory11 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory11(postRemoteProvider);
  }

  public static TrackPublicationUseCase newInstance(PostRemoteApi postRemote) {
    return new TrackPublicationUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public TrackPublicationUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
