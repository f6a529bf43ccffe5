/*
 * Creates a DeleteCompetitionChatMessageUseCase from a CompetitionChatRemoteApi. get reads the API
 * from its provider on each call and passes it to newInstance, which builds a new use case every
 * time; create wraps the constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelViewModelFactory implements Factory<DeleteCompetitionChatMessageUseCase> {
  private final Provider<CompetitionChatRemoteApi> remoteApi;

  public ChannelViewModelFactory(Provider<CompetitionChatRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static ChannelViewModelFactory create(Provider<CompetitionChatRemoteApi> remoteApi) {
    return new ChannelViewModelFactory(remoteApi);
  }

  public static DeleteCompetitionChatMessageUseCase newInstance(
      CompetitionChatRemoteApi remoteApi) {
    return new DeleteCompetitionChatMessageUseCase(remoteApi);
  }

  @Override
  public DeleteCompetitionChatMessageUseCase get() {
    return newInstance(remoteApi.get());
  }
}
