package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for EditReplyUseCase that needs only the post remote.
   */
  public final class RemoteBackedFactory3
      implements dagger.internal.Factory<EditReplyUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public RemoteBackedFactory3(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static RemoteBackedFactory3 create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new RemoteBackedFactory3(postRemoteProvider);
  }

  public static EditReplyUseCase newInstance(PostRemoteApi postRemote) {
    return new EditReplyUseCase(postRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public EditReplyUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
