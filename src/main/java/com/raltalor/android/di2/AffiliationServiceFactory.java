/*
 * Turns a Retrofit into an AffiliationService through ServiceModule.provideAffiliationService.
 * get() fetches Retrofit from its provider on each call, and the static provideAffiliationService
 * wraps the module call in a null check.
 */
package com.raltalor.android.di2;

import com.raltalor.android.bookies.remote.service.AffiliationService;

import retrofit2.Retrofit;

public final class AffiliationServiceFactory implements dagger.internal.Factory<AffiliationService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AffiliationServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AffiliationServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new AffiliationServiceFactory(module, retrofitProvider);
  }

  public static AffiliationService provideAffiliationService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module raises NullPointerException here rather than passing null to whoever
    // injects the service.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAffiliationService(retrofit));
  }

  @Override
  public AffiliationService get() {
    return provideAffiliationService(module, retrofitProvider.get());
  }
}
