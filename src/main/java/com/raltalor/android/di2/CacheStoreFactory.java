/*
 * Produces the SessionCacheStore binding from CacheModule.provideAuthCache, which takes a
 * PreferencesHelper, a Gson and a SessionTokenWrapper. The SessionTokenWrapper arrives through its
 * own provider; LocalStorageFactory in this package produces that type. get() resolves all three
 * dependencies and delegates to the static provideAuthCache.
 */
package com.raltalor.android.di2;

import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.auth.session.SessionTokenWrapper;

public final class CacheStoreFactory implements dagger.internal.Factory<SessionCacheStore> {
  private final CacheModule repositoryModule;

  private final javax.inject.Provider<PreferencesHelper> preferenceStoreProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<SessionTokenWrapper> localStorageProvider;

  public CacheStoreFactory(CacheModule repositoryModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<SessionTokenWrapper> localStorageProvider) {
    this.repositoryModule = repositoryModule;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
    this.localStorageProvider = localStorageProvider;
  }

  public static CacheStoreFactory create(CacheModule repositoryModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<SessionTokenWrapper> localStorageProvider) {
    return new CacheStoreFactory(repositoryModule, preferenceStoreProvider, gsonProvider, localStorageProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies. A null from
   * provideAuthCache becomes a NullPointerException instead of being returned.
   */
  public static SessionCacheStore provideAuthCache(CacheModule instance,
      PreferencesHelper preferenceStore, com.google.gson.Gson gson,
      SessionTokenWrapper localStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthCache(preferenceStore, gson, localStorage));
  }

  @Override
  public SessionCacheStore get() {
    // The three provider lookups run in argument order on every call, before the module method
    // runs. Nothing is cached here.
    return provideAuthCache(repositoryModule, preferenceStoreProvider.get(), gsonProvider.get(), localStorageProvider.get());
  }
}
