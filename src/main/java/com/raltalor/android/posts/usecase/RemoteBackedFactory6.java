package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for DeletePublicationUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory6
      implements e.b.d_2<DeletePublicationUseCase> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory6(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory6 create(g.a.a<PostRemoteApi> postRemoteProvider) {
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
