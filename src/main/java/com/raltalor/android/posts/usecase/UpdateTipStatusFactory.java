/*
 * Builds UpdateTipStatus objects for dagger; each get() reads the PostRemoteApi provider once and
 * passes the remote to newInstance, which constructs a new UpdateTipStatus.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for UpdateTipStatus that needs only the post remote.
   */
  public final class UpdateTipStatusFactory
      implements dagger.internal.Factory<UpdateTipStatus> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public UpdateTipStatusFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static UpdateTipStatusFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new UpdateTipStatusFactory(postRemoteProvider);
  }

  /**
   * Usable without a factory instance when the remote is already at hand.
   */
  public static UpdateTipStatus newInstance(PostRemoteApi postRemote) {
    return new UpdateTipStatus(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public UpdateTipStatus get() {
    return newInstance(postRemoteProvider.get());
  }
}
