/*
 * Produces an AuthService from Retrofit through ServiceModule.provideAuthService. get() obtains
 * Retrofit from its provider and delegates to the static provideAuthService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthService;

import retrofit2.Retrofit;

public final class AuthServiceFactory implements dagger.internal.Factory<AuthService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new AuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideAuthService(ServiceModule module,

      Retrofit retrofit) {

    // Throws NullPointerException if the module returns null, so a missing service fails when it
    // is provided instead of when it is first used.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthService(retrofit));
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, retrofitProvider.get());
  }
}
