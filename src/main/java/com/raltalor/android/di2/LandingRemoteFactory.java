/*
 * Supplies LandingsRemoteApi from RepositoryModule.provideLandingRepository, given a
 * LandingService. The constructor and create only store the module and the provider. get()
 * resolves the service and routes it through the static provideLandingApi.
 */
package com.raltalor.android.di2;

import com.raltalor.android.landings.remote.LandingService;
import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class LandingRemoteFactory implements dagger.internal.Factory<LandingsRemoteApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<LandingService> landingServiceProvider;

  public LandingRemoteFactory(RepositoryModule module,
      javax.inject.Provider<LandingService> landingServiceProvider) {
    this.module = module;
    this.landingServiceProvider = landingServiceProvider;
  }

  public static LandingRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<LandingService> landingServiceProvider) {
    return new LandingRemoteFactory(module, landingServiceProvider);
  }

  public static LandingsRemoteApi provideLandingApi(RepositoryModule instance,
      LandingService landingService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null API from here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLandingRepository(landingService));
  }

  @Override
  public LandingsRemoteApi get() {
    return provideLandingApi(module, landingServiceProvider.get());
  }
}
