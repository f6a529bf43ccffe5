package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for GetReplies that needs only the post remote.
   */
  public final class RemoteBackedFactory15
      implements e.b.d_2<GetReplies> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory15(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory15 create(g.a.a<PostRemoteApi> postRemoteProvider) {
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
