package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeleteCommentReplyUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory2
      implements e.b.d_2<DeleteCommentReplyUseCase> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory2(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory2 create(g.a.a<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory2(postRemoteProvider);
  }

  public static DeleteCommentReplyUseCase newInstance(PostRemoteApi postRemote) {
    return new DeleteCommentReplyUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DeleteCommentReplyUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
