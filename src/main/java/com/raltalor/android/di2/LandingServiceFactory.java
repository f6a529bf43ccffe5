/*
 * Produces a LandingService from Retrofit through ServiceModule.provideLandingService. get()
 * obtains Retrofit from its provider on each call and passes it to the static
 * provideLandingService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.landings.remote.LandingService;

import retrofit2.Retrofit;

public final class LandingServiceFactory implements dagger.internal.Factory<LandingService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public LandingServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LandingServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new LandingServiceFactory(module, retrofitProvider);
  }

  public static LandingService provideLandingService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module throws NullPointerException here instead of reaching the code that
    // injects the service.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLandingService(retrofit));
  }

  @Override
  public LandingService get() {
    return provideLandingService(module, retrofitProvider.get());
  }
}
