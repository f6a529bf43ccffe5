package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for CreateCommentUseCase2 that needs only the post remote.
   */
  public final class RemoteBackedFactory7
      implements e.b.d_2<CreateCommentUseCase2> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory7(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory7 create(g.a.a<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory7(postRemoteProvider);
  }

  public static CreateCommentUseCase2 newInstance(PostRemoteApi postRemote) {
    return new CreateCommentUseCase2(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public CreateCommentUseCase2 get() {
    return newInstance(postRemoteProvider.get());
  }
}
