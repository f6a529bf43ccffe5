package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for UntrackPublicationUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory12
      implements e.b.d_2<UntrackPublicationUseCase> {
  private final g.a.a<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory12(g.a.a<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory12 create(g.a.a<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory12(postRemoteProvider);
  }

  public static UntrackPublicationUseCase newInstance(PostRemoteApi postRemote) {
    return new UntrackPublicationUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public UntrackPublicationUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
