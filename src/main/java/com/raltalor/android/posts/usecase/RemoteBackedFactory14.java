package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for UpdateTipStatus that needs only the post remote.
   */
  public final class RemoteBackedFactory14
      implements dagger.internal.Factory<UpdateTipStatus> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory14(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory14 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory14(postRemoteProvider);
  }

  public static UpdateTipStatus newInstance(PostRemoteApi postRemote) {
    return new UpdateTipStatus(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public UpdateTipStatus get() {
    return newInstance(postRemoteProvider.get());
  }
}
