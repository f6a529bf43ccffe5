/*
 * Produces a MediaService from Retrofit through ServiceModule.provideMediaService. get() pulls
 * Retrofit from its provider and delegates to the static provideMediaService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.MediaService;

import retrofit2.Retrofit;

public final class MediaServiceFactory implements dagger.internal.Factory<MediaService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public MediaServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MediaServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new MediaServiceFactory(module, retrofitProvider);
  }

  public static MediaService provideMediaService(ServiceModule module,

      Retrofit retrofit) {

    // A null module result becomes a NullPointerException. Every get() runs the module method
    // again, since no instance is stored.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaService(retrofit));
  }

  @Override
  public MediaService get() {
    return provideMediaService(module, retrofitProvider.get());
  }
}
