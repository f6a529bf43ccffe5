/*
 * Provides SettingsCacheDataSource from CacheModule.provideDeviceCache, given only a
 * PreferencesHelper. get() resolves the helper and delegates to the static provideDeviceCache.
 * ProfileRepositoryFactory in this package takes this same type as one of its inputs.
 */
package com.raltalor.android.di2;

import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.settings.cache.SettingsCacheDataSource;

public final class PreferenceRepositoryFactory implements dagger.internal.Factory<SettingsCacheDataSource> {
  private final CacheModule repositoryModule;

  private final javax.inject.Provider<PreferencesHelper> preferenceStoreProvider;

  public PreferenceRepositoryFactory(CacheModule repositoryModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider) {
    this.repositoryModule = repositoryModule;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static PreferenceRepositoryFactory create(CacheModule repositoryModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider) {
    return new PreferenceRepositoryFactory(repositoryModule, preferenceStoreProvider);
  }

  /**
   * Static form for callers that already hold a PreferencesHelper. A null from the module is
   * turned into a NullPointerException.
   */
  public static SettingsCacheDataSource provideDeviceCache(CacheModule instance,
      PreferencesHelper preferenceStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceCache(preferenceStore));
  }

  @Override
  public SettingsCacheDataSource get() {
    return provideDeviceCache(repositoryModule, preferenceStoreProvider.get());
  }
}
