/*
 * Builds SettingsDataSource by combining a SettingsCacheDataSource and a DeviceRemote through
 * DataModule.provideDeviceRepository. Those two inputs are the types that
 * PreferenceRepositoryFactory and DeviceRemoteFactory in this package produce. get() resolves both
 * and delegates to the static provideDeviceRepository, which performs the null check.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.settings.cache.SettingsCacheDataSource;
import com.raltalor.android.device.repository.SettingsDataSource;

public final class ProfileRepositoryFactory implements dagger.internal.Factory<SettingsDataSource> {
  private final DataModule useCaseModule;

  private final javax.inject.Provider<SettingsCacheDataSource> preferenceRepositoryProvider;

  private final javax.inject.Provider<DeviceRemote> deviceApiProvider;

  public ProfileRepositoryFactory(DataModule useCaseModule,
      javax.inject.Provider<SettingsCacheDataSource> preferenceRepositoryProvider,
      javax.inject.Provider<DeviceRemote> deviceApiProvider) {
    this.useCaseModule = useCaseModule;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.deviceApiProvider = deviceApiProvider;
  }

  public static ProfileRepositoryFactory create(DataModule useCaseModule,
      javax.inject.Provider<SettingsCacheDataSource> preferenceRepositoryProvider,
      javax.inject.Provider<DeviceRemote> deviceApiProvider) {
    return new ProfileRepositoryFactory(useCaseModule, preferenceRepositoryProvider, deviceApiProvider);
  }

  /**
   * The cache source comes first and the remote second, matching the module method's parameters. A
   * null return raises NullPointerException through checkNotNullFromProvides.
   */
  public static SettingsDataSource provideDeviceRepository(
      DataModule instance, SettingsCacheDataSource preferenceRepository,
      DeviceRemote deviceApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(preferenceRepository, deviceApi));
  }

  @Override
  public SettingsDataSource get() {
    // Both providers are queried on every call, the cache source before the device remote.
    return provideDeviceRepository(useCaseModule, preferenceRepositoryProvider.get(), deviceApiProvider.get());
  }
}
