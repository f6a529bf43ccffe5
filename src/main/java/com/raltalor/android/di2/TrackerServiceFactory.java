/*
 * Creates the TrackerService from a Retrofit instance through ServiceModule.provideTrackerService.
 * get() pulls Retrofit from its provider and delegates to the static provideTrackerService, which
 * throws NullPointerException if the module returns null.
 */
package com.raltalor.android.di2;

import com.raltalor.android.bookies.remote.service.TrackerService;

public final class TrackerServiceFactory implements dagger.internal.Factory<TrackerService> {
  private final ServiceModule networkModule;

  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public TrackerServiceFactory(ServiceModule networkModule,
      javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static TrackerServiceFactory create(ServiceModule networkModule,
      javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new TrackerServiceFactory(networkModule, retrofitProvider);
  }

  public static TrackerService provideTrackerService(ServiceModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTrackerService(retrofit));
  }

  @Override
  public TrackerService get() {
    // The Retrofit provider is queried and the module called again on every invocation.
    return provideTrackerService(networkModule, retrofitProvider.get());
  }
}
