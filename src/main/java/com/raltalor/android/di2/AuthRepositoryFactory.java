package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.auth.mapper.SessionApi;

/**
 * Yields SessionApi from DataModule.provideAuthRepository, combining the SessionCacheStore type
 * from CacheStoreFactory with an AuthRemoteService.
 */
public final class AuthRepositoryFactory implements e.b.d_2<SessionApi> {
  private final DataModule useCaseModule;

  private final g.a.a<SessionCacheStore> cacheStoreProvider;

  private final g.a.a<AuthRemoteService> authApiProvider;

  public AuthRepositoryFactory(DataModule useCaseModule,
      g.a.a<SessionCacheStore> cacheStoreProvider,
      g.a.a<AuthRemoteService> authApiProvider) {
    this.useCaseModule = useCaseModule;
    this.cacheStoreProvider = cacheStoreProvider;
    this.authApiProvider = authApiProvider;
  }

  public static AuthRepositoryFactory create(DataModule useCaseModule,
      g.a.a<SessionCacheStore> cacheStoreProvider,
      g.a.a<AuthRemoteService> authApiProvider) {
    return new AuthRepositoryFactory(useCaseModule, cacheStoreProvider, authApiProvider);
  }

  public static SessionApi provideAuthRepository(DataModule instance,
      SessionCacheStore cacheStore, AuthRemoteService authApi) {
    return e.b.h_2.d(instance.provideAuthRepository(cacheStore, authApi));
  }

  @Override
  public SessionApi get() {
    return provideAuthRepository(useCaseModule, cacheStoreProvider.get(), authApiProvider.get());
  }
}
