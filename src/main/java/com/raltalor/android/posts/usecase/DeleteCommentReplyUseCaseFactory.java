/*
 * Builds DeleteCommentReplyUseCase for Dagger from a provider of PostRemoteApi. get resolves the
 * provider and hands the result to newInstance. newInstance holds the one constructor call and is
 * also open to direct callers.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeleteCommentReplyUseCase that needs only the post remote.
   */
  public final class DeleteCommentReplyUseCaseFactory
      implements dagger.internal.Factory<DeleteCommentReplyUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public DeleteCommentReplyUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static DeleteCommentReplyUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new DeleteCommentReplyUseCaseFactory(postRemoteProvider);
  }

  public static DeleteCommentReplyUseCase newInstance(PostRemoteApi postRemote) {
    return new DeleteCommentReplyUseCase(postRemote);
  }

  /**
   * Nothing is memoised: each call constructs another use case.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DeleteCommentReplyUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
