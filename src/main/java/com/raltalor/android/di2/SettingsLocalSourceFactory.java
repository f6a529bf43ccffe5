/*
 * Supplies a UserCacheDataSource built by CacheModule.provideUserCache from a PreferencesHelper
 * and a Gson. It takes the same two inputs as LocalDataSourceFactory but calls a different module
 * method. get() resolves both providers on each call, PreferencesHelper first, and delegates to
 * the static provideSettingsLocalSource.
 */
package com.raltalor.android.di2;

import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.user.cache.UserCacheDataSource;
import com.google.gson.Gson;

public final class SettingsLocalSourceFactory implements dagger.internal.Factory<UserCacheDataSource> {
  private final CacheModule module;

  private final javax.inject.Provider<PreferencesHelper> networkConfigProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public SettingsLocalSourceFactory(CacheModule module,
      javax.inject.Provider<PreferencesHelper> networkConfigProvider,
      javax.inject.Provider<Gson> gsonProvider) {

    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SettingsLocalSourceFactory create(CacheModule module,
      javax.inject.Provider<PreferencesHelper> networkConfigProvider,
      javax.inject.Provider<Gson> gsonProvider) {

    return new SettingsLocalSourceFactory(module, networkConfigProvider, gsonProvider);
  }

  public static UserCacheDataSource provideSettingsLocalSource(CacheModule module,

      PreferencesHelper networkConfig,

      Gson gson) {

    // A null from provideUserCache becomes a NullPointerException here, so consumers of
    // UserCacheDataSource never receive null through this path.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserCache(networkConfig, gson));
  }

  @Override
  public UserCacheDataSource get() {
    return provideSettingsLocalSource(module, networkConfigProvider.get(), gsonProvider.get());
  }
}
