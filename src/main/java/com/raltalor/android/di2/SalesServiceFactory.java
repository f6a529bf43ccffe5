/*
 * Produces a SalesService from Retrofit through ServiceModule.provideSalesService. get() pulls
 * Retrofit from its provider on each call and hands it to the static provideSalesService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.bank.remote.service.SalesService;

import retrofit2.Retrofit;

public final class SalesServiceFactory implements dagger.internal.Factory<SalesService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public SalesServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SalesServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new SalesServiceFactory(module, retrofitProvider);
  }

  public static SalesService provideSalesService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module becomes a NullPointerException here, so provision fails before any
    // consumer receives null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSalesService(retrofit));
  }

  @Override
  public SalesService get() {
    return provideSalesService(module, retrofitProvider.get());
  }
}
