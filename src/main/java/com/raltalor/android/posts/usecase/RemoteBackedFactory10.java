package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for SetPostVisibilityUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory10
      implements dagger.internal.Factory<SetPostVisibilityUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory10(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory10 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory10(postRemoteProvider);
  }

  public static SetPostVisibilityUseCase newInstance(PostRemoteApi postRemote) {
    return new SetPostVisibilityUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public SetPostVisibilityUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
