/*
 * Produces a MiscService from Retrofit through ServiceModule.provideMiscService. get() obtains
 * Retrofit from its provider on each call and delegates to the static provideMiscService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.MiscService;

import retrofit2.Retrofit;

public final class MiscServiceFactory implements dagger.internal.Factory<MiscService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public MiscServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MiscServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new MiscServiceFactory(module, retrofitProvider);
  }

  public static MiscService provideMiscService(ServiceModule module,

      Retrofit retrofit) {

    // Throws NullPointerException if the module returns null, so a null service is never handed
    // on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMiscService(retrofit));
  }

  @Override
  public MiscService get() {
    return provideMiscService(module, retrofitProvider.get());
  }
}
