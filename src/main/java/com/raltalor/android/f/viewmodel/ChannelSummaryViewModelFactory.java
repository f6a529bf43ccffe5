/*
 * Creates a UserStreamActivityUseCase from a ChannelRemoteApi. get reads the API from its provider
 * on each call and passes it to newInstance, which builds a new use case every time; create wraps
 * the constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.ChannelRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelSummaryViewModelFactory implements Factory<UserStreamActivityUseCase> {
  private final Provider<ChannelRemoteApi> remoteApi;

  public ChannelSummaryViewModelFactory(Provider<ChannelRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static ChannelSummaryViewModelFactory create(Provider<ChannelRemoteApi> remoteApi) {
    return new ChannelSummaryViewModelFactory(remoteApi);
  }

  public static UserStreamActivityUseCase newInstance(ChannelRemoteApi remoteApi) {
    return new UserStreamActivityUseCase(remoteApi);
  }

  @Override
  public UserStreamActivityUseCase get() {
    return newInstance(remoteApi.get());
  }
}
