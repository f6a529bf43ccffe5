package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeletePublicationUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory6
      implements dagger.internal.Factory<DeletePublicationUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory6(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory6 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory6(postRemoteProvider);
  }

  public static DeletePublicationUseCase newInstance(PostRemoteApi postRemote) {
    return new DeletePublicationUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DeletePublicationUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
