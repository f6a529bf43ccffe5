/*
 * Dagger factory for ReportPostUseCase, which needs only the PostRemoteApi that its reportPost
 * call goes through. The API is resolved from a provider whenever get runs.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.posts.remote.PostRemoteApi;

  /**
   * Factory for ReportPostUseCase that needs only the post remote.
   */
  public final class ReportPostUseCaseFactory
      implements dagger.internal.Factory<ReportPostUseCase> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  public ReportPostUseCaseFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
  }

  public static ReportPostUseCaseFactory create(javax.inject.Provider<PostRemoteApi> postRemoteProvider) {
    return new ReportPostUseCaseFactory(postRemoteProvider);
  }

  public static ReportPostUseCase newInstance(PostRemoteApi postRemote) {
    return new ReportPostUseCase(postRemote);
  }

  /**
   * Each call returns a new ReportPostUseCase bound to the PostRemoteApi the provider returns at
   * that moment.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public ReportPostUseCase get() {
    return newInstance(postRemoteProvider.get());
  }
}
