/*
 * Supplies SetPostFlag objects to Dagger. Each is built around a PostRemoteApi obtained from the
 * stored provider when get is called.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostFlag that needs only the post remote.
   */
  public final class SetPostFlagFactory
      implements dagger.internal.Factory<SetPostFlag> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public SetPostFlagFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static SetPostFlagFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new SetPostFlagFactory(postRemoteProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the API.
   */
  public static SetPostFlag newInstance(PostRemoteApi postRemote) {
    return new SetPostFlag(postRemote);
  }

  /**
   * Not cached; a new object per call.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public SetPostFlag get() {
    return newInstance(postRemoteProvider.get());
  }
}
