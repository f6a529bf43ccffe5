package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostFlag that needs only the post remote.
   */
  public final class RemoteBackedFactory16
      implements dagger.internal.Factory<SetPostFlag> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory16(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory16 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory16(postRemoteProvider);
  }

  public static SetPostFlag newInstance(PostRemoteApi postRemote) {
    return new SetPostFlag(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public SetPostFlag get() {
    return newInstance(postRemoteProvider.get());
  }
}
