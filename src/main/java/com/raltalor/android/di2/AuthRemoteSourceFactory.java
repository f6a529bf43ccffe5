/*
 * Supplies an AuthRemoteService by passing an AuthService to
 * RepositoryModule.provideAuthRepository. get() resolves the AuthService on each call and
 * delegates to the static provideAuthRemoteSource, which turns a null result into a
 * NullPointerException.
 */
package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.remote.AuthService;

public final class AuthRemoteSourceFactory implements dagger.internal.Factory<AuthRemoteService> {
  private final RepositoryModule module;

  private final javax.inject.Provider<AuthService> authServiceProvider;

  public AuthRemoteSourceFactory(RepositoryModule module,
      javax.inject.Provider<AuthService> authServiceProvider) {

    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  public static AuthRemoteSourceFactory create(RepositoryModule module,
      javax.inject.Provider<AuthService> authServiceProvider) {

    return new AuthRemoteSourceFactory(module, authServiceProvider);
  }

  public static AuthRemoteService provideAuthRemoteSource(RepositoryModule module,

      AuthService authService) {

    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthRepository(authService));
  }

  @Override
  public AuthRemoteService get() {
    // Nothing is cached here: each get() calls authServiceProvider.get() and the module method
    // again.
    return provideAuthRemoteSource(module, authServiceProvider.get());
  }
}
