/*
 * Builds the SessionApi binding by passing a SessionCacheStore and an AuthRemoteService to
 * DataModule.provideAuthRepository. The constructor only stores the module and the two providers,
 * and nothing is resolved until get(). get() fetches both dependencies and routes them through the
 * static provideAuthRepository, where the null check happens.
 */
package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.auth.mapper.SessionApi;

public final class AuthRepositoryFactory implements dagger.internal.Factory<SessionApi> {
  private final DataModule useCaseModule;

  private final javax.inject.Provider<SessionCacheStore> cacheStoreProvider;

  private final javax.inject.Provider<AuthRemoteService> authApiProvider;

  public AuthRepositoryFactory(DataModule useCaseModule,
      javax.inject.Provider<SessionCacheStore> cacheStoreProvider,
      javax.inject.Provider<AuthRemoteService> authApiProvider) {
    this.useCaseModule = useCaseModule;
    this.cacheStoreProvider = cacheStoreProvider;
    this.authApiProvider = authApiProvider;
  }

  public static AuthRepositoryFactory create(DataModule useCaseModule,
      javax.inject.Provider<SessionCacheStore> cacheStoreProvider,
      javax.inject.Provider<AuthRemoteService> authApiProvider) {
    return new AuthRepositoryFactory(useCaseModule, cacheStoreProvider, authApiProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
   * every SessionApi returned from here is non-null.
   */
  public static SessionApi provideAuthRepository(DataModule instance,
      SessionCacheStore cacheStore, AuthRemoteService authApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(cacheStore, authApi));
  }

  @Override
  public SessionApi get() {
    // Java evaluates arguments left to right, so the cache store is obtained before the remote
    // service on each call.
    return provideAuthRepository(useCaseModule, cacheStoreProvider.get(), authApiProvider.get());
  }
}
