/*
 * Creates a CompetitionChatMessagesUseCase from a CompetitionChatRemoteApi. get reads the API from
 * its provider on each call and passes it to newInstance, which builds a new use case every time;
 * create wraps the constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerViewModelFactory implements Factory<CompetitionChatMessagesUseCase> {
  private final Provider<CompetitionChatRemoteApi> remoteApi;

  public TrackerViewModelFactory(Provider<CompetitionChatRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static TrackerViewModelFactory create(Provider<CompetitionChatRemoteApi> remoteApi) {
    return new TrackerViewModelFactory(remoteApi);
  }

  public static CompetitionChatMessagesUseCase newInstance(CompetitionChatRemoteApi remoteApi) {
    return new CompetitionChatMessagesUseCase(remoteApi);
  }

  @Override
  public CompetitionChatMessagesUseCase get() {
    return newInstance(remoteApi.get());
  }
}
