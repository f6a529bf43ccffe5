/*
 * Provides SetPostVisibilityUseCase to the Dagger graph. The lookup of its PostRemoteApi waits
 * until get, which calls the provider and then newInstance.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostVisibilityUseCase that needs only the post remote.
   */
  public final class SetPostVisibilityUseCaseFactory
      implements dagger.internal.Factory<SetPostVisibilityUseCase> {
  /**
   * Final and set once in the constructor; it is the factory's only state.
   */
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public SetPostVisibilityUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static SetPostVisibilityUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new SetPostVisibilityUseCaseFactory(postRemoteProvider);
  }

  public static SetPostVisibilityUseCase newInstance(PostRemoteApi postRemote) {
    return new SetPostVisibilityUseCase(postRemote);
  }

  /**
   * Builds a separate use case each time; nothing is reused between calls.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public SetPostVisibilityUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
