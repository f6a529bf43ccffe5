/*
 * Supplies a ChannelRemoteApi by handing a ChannelsService to
 * RepositoryModule.provideChannelsRepository. The ChannelsService comes from its own provider and
 * is resolved anew on every get(); the static provideChannelRepository adds the null check.
 */
package com.raltalor.android.di2;

import com.raltalor.android.channels.remote.service.ChannelsService;
import com.raltalor.android.channels.remote.api.ChannelRemoteApi;

public final class ChannelRepositoryFactory implements dagger.internal.Factory<ChannelRemoteApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<ChannelsService> channelsServiceProvider;

  public ChannelRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<ChannelsService> channelsServiceProvider) {

    this.module = module;
    this.channelsServiceProvider = channelsServiceProvider;
  }

  public static ChannelRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<ChannelsService> channelsServiceProvider) {

    return new ChannelRepositoryFactory(module, channelsServiceProvider);
  }

  public static ChannelRemoteApi provideChannelRepository(RepositoryModule module,

      ChannelsService channelsService) {

    // A null result from provideChannelsRepository becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChannelsRepository(channelsService));
  }

  @Override
  public ChannelRemoteApi get() {
    // Each call runs the module method again, because this factory keeps no instance between
    // calls.
    return provideChannelRepository(module, channelsServiceProvider.get());
  }
}
