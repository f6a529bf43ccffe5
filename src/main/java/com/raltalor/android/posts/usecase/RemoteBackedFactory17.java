package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for VoidTipSelection that needs only the post remote.
   */
  public final class RemoteBackedFactory17
      implements e.b.d_2<VoidTipSelection> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory17(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory17 create(g.a.a<PostRemoteApi> postRemoteProvider) {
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
