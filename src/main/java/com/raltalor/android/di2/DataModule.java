/*
 * Joins each cache store from CacheModule with a remote source from RepositoryModule, returning
 * repositories typed by interface. Arguments pass straight into the constructors and every call
 * builds a new repository. The user repository takes two local stores, the user cache and the
 * settings cache, besides the remote UserApi, which the settings repository also takes.
 */
package com.raltalor.android.di2;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl;
import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.device.repository.DeviceRepositoryImpl;
import com.raltalor.android.device.repository.SettingsDataSource;
import com.raltalor.android.settings.cache.SettingsCacheDataSource;
import com.raltalor.android.settings.cache2.SettingsCacheSource;
import com.raltalor.android.settings.data.SettingsRepositoryImpl;
import com.raltalor.android.user.cache.UserCacheDataSource;
import com.raltalor.android.user.remote.UserApi;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import com.raltalor.android.user.remote2.UserRepositoryImpl;

/**
 * The repositories that join a local store with a remote source.
 */
public class DataModule {
  public SessionApi provideAuthRepository(SessionCacheStore cacheStore, AuthRemoteService authApi) {
    return new UserSessionRepositoryImpl(cacheStore, authApi);
  }

  public SettingsDataSource provideDeviceRepository(SettingsCacheDataSource preferenceRepository,
      DeviceRemote deviceApi) {
    return new DeviceRepositoryImpl(preferenceRepository, deviceApi);
  }

  /**
   * This return type is the settings.data SettingsDataSource, spelled out in full because the
   * imported SettingsDataSource name already means the device.repository interface that
   * provideDeviceRepository returns.
   */
  public com.raltalor.android.settings.data.SettingsDataSource provideSettingsRepository(
      SettingsCacheSource localSource, UserApi remoteSource) {
    return new SettingsRepositoryImpl(localSource, remoteSource);
  }

  public UserRemoteDataSource provideUserRepository(UserCacheDataSource settingsLocalSource,
      UserApi remoteSource, SettingsCacheSource localDataSource) {
    return new UserRepositoryImpl(settingsLocalSource, remoteSource, localDataSource);
  }
}
