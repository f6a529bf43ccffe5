package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for GetReplies that needs only the post remote.
   */
  public final class RemoteBackedFactory15
      implements dagger.internal.Factory<GetReplies> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory15(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory15 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory15(postRemoteProvider);
  }

  public static GetReplies newInstance(PostRemoteApi postRemote) {
    return new GetReplies(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetReplies get() {
    return newInstance(postRemoteProvider.get());
  }
}
