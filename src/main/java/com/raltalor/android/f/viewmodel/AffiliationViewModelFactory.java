/*
 * Creates a DeleteChannelMessageUseCase from a ChannelRemoteApi. get reads the API from its
 * provider on each call and passes it to newInstance, which builds a new use case every time;
 * create wraps the constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.ChannelRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AffiliationViewModelFactory implements Factory<DeleteChannelMessageUseCase> {
  private final Provider<ChannelRemoteApi> remoteApi;

  public AffiliationViewModelFactory(Provider<ChannelRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static AffiliationViewModelFactory create(Provider<ChannelRemoteApi> remoteApi) {
    return new AffiliationViewModelFactory(remoteApi);
  }

  public static DeleteChannelMessageUseCase newInstance(ChannelRemoteApi remoteApi) {
    return new DeleteChannelMessageUseCase(remoteApi);
  }

  @Override
  public DeleteChannelMessageUseCase get() {
    return newInstance(remoteApi.get());
  }
}
