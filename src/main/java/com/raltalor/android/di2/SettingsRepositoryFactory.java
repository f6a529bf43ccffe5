/*
 * Supplies a UserRemoteDataSource by combining three inputs in DataModule.provideUserRepository: a
 * UserCacheDataSource, a UserApi and a SettingsCacheSource. The two cache types are the outputs of
 * SettingsLocalSourceFactory and LocalDataSourceFactory, and AccountRepositoryFactory also
 * consumes the UserApi type. get() resolves all three providers on each call and passes them
 * through the static provideSettingsRepository.
 */
package com.raltalor.android.di2;

import com.raltalor.android.settings.cache2.SettingsCacheSource;
import com.raltalor.android.user.remote.UserApi;
import com.raltalor.android.user.cache.UserCacheDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

public final class SettingsRepositoryFactory implements dagger.internal.Factory<UserRemoteDataSource> {
  private final DataModule module;

  private final javax.inject.Provider<UserCacheDataSource> settingsLocalSourceProvider;

  private final javax.inject.Provider<UserApi> remoteSourceProvider;

  private final javax.inject.Provider<SettingsCacheSource> localDataSourceProvider;

  public SettingsRepositoryFactory(DataModule module,
      javax.inject.Provider<UserCacheDataSource> settingsLocalSourceProvider,
      javax.inject.Provider<UserApi> remoteSourceProvider,
      javax.inject.Provider<SettingsCacheSource> localDataSourceProvider) {

    this.module = module;
    this.settingsLocalSourceProvider = settingsLocalSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static SettingsRepositoryFactory create(DataModule module,
      javax.inject.Provider<UserCacheDataSource> settingsLocalSourceProvider,
      javax.inject.Provider<UserApi> remoteSourceProvider,
      javax.inject.Provider<SettingsCacheSource> localDataSourceProvider) {

    return new SettingsRepositoryFactory(module, settingsLocalSourceProvider, remoteSourceProvider, localDataSourceProvider);
  }

  /**
   * The parameters are passed to provideUserRepository in the same order: user cache, then
   * UserApi, then settings cache. A null result from the module throws NullPointerException.
   */
  public static UserRemoteDataSource provideSettingsRepository(DataModule module,

      UserCacheDataSource settingsLocalSource,

      UserApi remoteSource,

      SettingsCacheSource localDataSource) {

    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserRepository(settingsLocalSource, remoteSource, localDataSource));
  }

  @Override
  public UserRemoteDataSource get() {
    // The providers are asked in argument order, left to right, and the factory holds nothing
    // between calls.
    return provideSettingsRepository(module, settingsLocalSourceProvider.get(), remoteSourceProvider.get(), localDataSourceProvider.get());
  }
}
