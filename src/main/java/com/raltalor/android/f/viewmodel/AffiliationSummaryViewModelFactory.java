/*
 * Creates a ChannelMessagesUseCase from a ChannelRemoteApi. get reads the API from its provider on
 * each call and passes it to newInstance, which builds a new use case every time; create wraps the
 * constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.ChannelRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AffiliationSummaryViewModelFactory implements Factory<ChannelMessagesUseCase> {
  private final Provider<ChannelRemoteApi> remoteApi;

  public AffiliationSummaryViewModelFactory(Provider<ChannelRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static AffiliationSummaryViewModelFactory create(Provider<ChannelRemoteApi> remoteApi) {
    return new AffiliationSummaryViewModelFactory(remoteApi);
  }

  public static ChannelMessagesUseCase newInstance(ChannelRemoteApi remoteApi) {
    return new ChannelMessagesUseCase(remoteApi);
  }

  @Override
  public ChannelMessagesUseCase get() {
    return newInstance(remoteApi.get());
  }
}
