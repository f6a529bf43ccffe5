/*
 * Dagger factory producing DeleteCommentUseCase instances. The PostRemoteApi comes through a
 * Provider, so it is looked up only when get runs, not when the factory is created.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeleteCommentUseCase that needs only the post remote.
   */
  public final class DeleteCommentUseCaseFactory
      implements dagger.internal.Factory<DeleteCommentUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public DeleteCommentUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static DeleteCommentUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new DeleteCommentUseCaseFactory(postRemoteProvider);
  }

  public static DeleteCommentUseCase newInstance(PostRemoteApi postRemote) {
    return new DeleteCommentUseCase(postRemote);
  }

  /**
   * Each call resolves the provider and returns a distinct use case.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DeleteCommentUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
