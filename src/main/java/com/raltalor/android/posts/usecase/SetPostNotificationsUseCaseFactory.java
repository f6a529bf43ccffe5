/*
 * Dagger factory for SetPostNotificationsUseCase. create and the constructor keep a PostRemoteApi
 * provider unresolved. get resolves it and builds the use case through newInstance, which direct
 * callers may also use with an API they already hold.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostNotificationsUseCase that needs only the post remote.
   */
  public final class SetPostNotificationsUseCaseFactory
      implements dagger.internal.Factory<SetPostNotificationsUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public SetPostNotificationsUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static SetPostNotificationsUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new SetPostNotificationsUseCaseFactory(postRemoteProvider);
  }

  public static SetPostNotificationsUseCase newInstance(PostRemoteApi postRemote) {
    return new SetPostNotificationsUseCase(postRemote);
  }

  /**
   * Returns a fresh use case on every call.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public SetPostNotificationsUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
