package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeleteCommentUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory4
      implements dagger.internal.Factory<DeleteCommentUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory4(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory4 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory4(postRemoteProvider);
  }

  public static DeleteCommentUseCase newInstance(PostRemoteApi postRemote) {
    return new DeleteCommentUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DeleteCommentUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
