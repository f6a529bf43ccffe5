/*
 * Supplies a SettingsCacheSource built by CacheModule.provideSettingsCache from a
 * PreferencesHelper and a Gson. get() resolves both providers on each call, PreferencesHelper
 * first, and passes them to the static provideLocalDataSource, which rejects a null result. The
 * PreferencesHelper is the type NetworkConfigFactory supplies.
 */
package com.raltalor.android.di2;

import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.settings.cache2.SettingsCacheSource;
import com.google.gson.Gson;

public final class LocalDataSourceFactory implements dagger.internal.Factory<SettingsCacheSource> {
  private final CacheModule module;

  private final javax.inject.Provider<PreferencesHelper> networkConfigProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public LocalDataSourceFactory(CacheModule module,
      javax.inject.Provider<PreferencesHelper> networkConfigProvider,
      javax.inject.Provider<Gson> gsonProvider) {

    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static LocalDataSourceFactory create(CacheModule module,
      javax.inject.Provider<PreferencesHelper> networkConfigProvider,
      javax.inject.Provider<Gson> gsonProvider) {

    return new LocalDataSourceFactory(module, networkConfigProvider, gsonProvider);
  }

  public static SettingsCacheSource provideLocalDataSource(CacheModule module,

      PreferencesHelper networkConfig,

      Gson gson) {

    // A null from the module throws NullPointerException, so provision of the cache source fails
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsCache(networkConfig, gson));
  }

  @Override
  public SettingsCacheSource get() {
    return provideLocalDataSource(module, networkConfigProvider.get(), gsonProvider.get());
  }
}
