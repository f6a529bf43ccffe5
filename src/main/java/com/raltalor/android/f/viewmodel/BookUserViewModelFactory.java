/*
 * Creates a UserStreamActivitiesUseCase from a ChannelRemoteApi. get reads the API from its
 * provider on each call and passes it to newInstance, which builds a new use case every time;
 * create wraps the constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.channels.remote.api.ChannelRemoteApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BookUserViewModelFactory implements Factory<UserStreamActivitiesUseCase> {
  private final Provider<ChannelRemoteApi> remoteApi;

  public BookUserViewModelFactory(Provider<ChannelRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  public static BookUserViewModelFactory create(Provider<ChannelRemoteApi> remoteApi) {
    return new BookUserViewModelFactory(remoteApi);
  }

  public static UserStreamActivitiesUseCase newInstance(ChannelRemoteApi remoteApi) {
    return new UserStreamActivitiesUseCase(remoteApi);
  }

  @Override
  public UserStreamActivitiesUseCase get() {
    return newInstance(remoteApi.get());
  }
}
