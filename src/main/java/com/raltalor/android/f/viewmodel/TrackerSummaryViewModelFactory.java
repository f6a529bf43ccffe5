/*
 * Creates a LivesUseCase from a ChannelRemoteApi. get reads the API from its provider on each call
 * and passes it to newInstance, which builds a new use case every time; create wraps the
 * constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.ChannelRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerSummaryViewModelFactory implements Factory<LivesUseCase> {
  private final Provider<ChannelRemoteApi> remoteApi;

  public TrackerSummaryViewModelFactory(Provider<ChannelRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static TrackerSummaryViewModelFactory create(Provider<ChannelRemoteApi> remoteApi) {
    return new TrackerSummaryViewModelFactory(remoteApi);
  }

  public static LivesUseCase newInstance(ChannelRemoteApi remoteApi) {
    return new LivesUseCase(remoteApi);
  }

  @Override
  public LivesUseCase get() {
    return newInstance(remoteApi.get());
  }
}
