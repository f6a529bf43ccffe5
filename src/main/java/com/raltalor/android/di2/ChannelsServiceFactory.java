/*
 * Builds a ChannelsService from Retrofit through ServiceModule.provideChannelsService. get() pulls
 * Retrofit from its provider on each call, and the static provideChannelsService wraps the module
 * call in checkNotNullFromProvides.
 */
package com.raltalor.android.di2;

import com.raltalor.android.channels.remote.service.ChannelsService;

import retrofit2.Retrofit;

public final class ChannelsServiceFactory implements dagger.internal.Factory<ChannelsService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ChannelsServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ChannelsServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new ChannelsServiceFactory(module, retrofitProvider);
  }

  public static ChannelsService provideChannelsService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module throws NullPointerException, so provision fails early instead of
    // passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChannelsService(retrofit));
  }

  @Override
  public ChannelsService get() {
    return provideChannelsService(module, retrofitProvider.get());
  }
}
