package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for CreateCommentUseCase2 that needs only the post remote.
   */
  public final class RemoteBackedFactory7
      implements dagger.internal.Factory<CreateCommentUseCase2> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory7(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory7 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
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
