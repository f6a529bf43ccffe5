package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeleteCommentReplyUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory2
      implements dagger.internal.Factory<DeleteCommentReplyUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory2(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory2 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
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
