/*
 * Dagger provider for CreateCommentUseCase, whose only dependency is a PostRemoteApi. The graph
 * keeps the instance returned by create and calls get, while newInstance serves callers that
 * already have the API.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for CreateCommentUseCase that needs only the post remote.
   */
  public final class CreateCommentUseCaseFactory
      implements dagger.internal.Factory<CreateCommentUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public CreateCommentUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static CreateCommentUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new CreateCommentUseCaseFactory(postRemoteProvider);
  }

  public static CreateCommentUseCase newInstance(PostRemoteApi postRemote) {
    return new CreateCommentUseCase(postRemote);
  }

  /**
   * A new use case on every call, built after a fresh provider lookup; the factory caches nothing.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public CreateCommentUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
