/*
 * Dagger factory for UpdateFormResponsesUseCase, which needs two dependencies: a LandingsRemoteApi
 * and a MediaRemote. get resolves both providers, landings API first, and passes them to
 * newInstance, which calls the use case constructor in that same order.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class RemoteAndCommonRemoteFactory implements dagger.internal.Factory<UpdateFormResponsesUseCase> {
  private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

  /**
   * Supplies the MediaRemote given as the second constructor argument of
   * UpdateFormResponsesUseCase.
   */
  private final javax.inject.Provider<MediaRemote> commonRemoteProvider;

  public RemoteAndCommonRemoteFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider,
      javax.inject.Provider<MediaRemote> commonRemoteProvider) {
    this.remoteProvider = remoteProvider;
    this.commonRemoteProvider = commonRemoteProvider;
  }

  @Override
  public UpdateFormResponsesUseCase get() {
    return newInstance(remoteProvider.get(), commonRemoteProvider.get());
  }

  public static RemoteAndCommonRemoteFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider,
      javax.inject.Provider<MediaRemote> commonRemoteProvider) {
    return new RemoteAndCommonRemoteFactory(remoteProvider, commonRemoteProvider);
  }

  public static UpdateFormResponsesUseCase newInstance(LandingsRemoteApi remoteProvider,
      MediaRemote commonRemoteProvider) {
    return new UpdateFormResponsesUseCase(remoteProvider, commonRemoteProvider);
  }
}
