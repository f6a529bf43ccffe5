package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for VoidTipSelection that needs only the post remote.
   */
  public final class RemoteBackedFactory17
      implements dagger.internal.Factory<VoidTipSelection> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory17(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory17 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory17(postRemoteProvider);
  }

  public static VoidTipSelection newInstance(PostRemoteApi postRemote) {
    return new VoidTipSelection(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public VoidTipSelection get() {
    return newInstance(postRemoteProvider.get());
  }
}
