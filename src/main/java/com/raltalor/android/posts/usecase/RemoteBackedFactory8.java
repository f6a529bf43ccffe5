package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostNotificationsUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory8
      implements dagger.internal.Factory<SetPostNotificationsUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory8(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory8 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory8(postRemoteProvider);
  }

  public static SetPostNotificationsUseCase newInstance(PostRemoteApi postRemote) {
    return new SetPostNotificationsUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public SetPostNotificationsUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
