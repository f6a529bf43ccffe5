package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostNotificationsUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory8
      implements e.b.d_2<SetPostNotificationsUseCase> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory8(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory8 create(g.a.a<PostRemoteApi> postRemoteProvider) {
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
