/*
 * Builds VoidTipSelection objects for dagger; get() reads the PostRemoteApi provider on every call
 * and hands the remote to newInstance, so no instance is kept or reused here.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for VoidTipSelection that needs only the post remote.
   */
  public final class VoidTipSelectionFactory
      implements dagger.internal.Factory<VoidTipSelection> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  /**
   * The provider is kept unread; it is resolved only inside get().
   */
  public VoidTipSelectionFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static VoidTipSelectionFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new VoidTipSelectionFactory(postRemoteProvider);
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
