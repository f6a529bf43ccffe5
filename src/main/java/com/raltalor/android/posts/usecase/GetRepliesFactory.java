/*
 * Produces GetReplies for the Dagger graph. It resolves the PostRemoteApi from a provider each
 * time get is called and constructs the object through newInstance.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for GetReplies that needs only the post remote.
   */
  public final class GetRepliesFactory
      implements dagger.internal.Factory<GetReplies> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public GetRepliesFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static GetRepliesFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new GetRepliesFactory(postRemoteProvider);
  }

  public static GetReplies newInstance(PostRemoteApi postRemote) {
    return new GetReplies(postRemote);
  }

  /**
   * Successive calls return different GetReplies objects, each holding that call's lookup.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetReplies get() {
    return newInstance(postRemoteProvider.get());
  }
}
