/*
 * Dagger factory for EditReplyUseCase, whose single PostRemoteApi dependency is held as a
 * Provider, so resolution waits until get.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for EditReplyUseCase that needs only the post remote.
   */
  public final class EditReplyUseCaseFactory
      implements dagger.internal.Factory<EditReplyUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public EditReplyUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static EditReplyUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new EditReplyUseCaseFactory(postRemoteProvider);
  }

  /**
   * Static, so code that already holds a PostRemoteApi can build the use case without a factory
   * instance.
   */
  public static EditReplyUseCase newInstance(PostRemoteApi postRemote) {
    return new EditReplyUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public EditReplyUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
