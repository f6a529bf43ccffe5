/*
 * Supplies DeletePublicationUseCase to the Dagger graph. create wraps a PostRemoteApi provider,
 * and get resolves it on each call and passes it through newInstance. newInstance can also be
 * called directly when the API is already at hand.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeletePublicationUseCase that needs only the post remote.
   */
  public final class DeletePublicationUseCaseFactory
      implements dagger.internal.Factory<DeletePublicationUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public DeletePublicationUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static DeletePublicationUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new DeletePublicationUseCaseFactory(postRemoteProvider);
  }

  public static DeletePublicationUseCase newInstance(PostRemoteApi postRemote) {
    return new DeletePublicationUseCase(postRemote);
  }

  /**
   * Returns a new instance per call; any sharing is left to whoever holds the factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DeletePublicationUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
