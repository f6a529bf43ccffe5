/*
 * Supplies a SettingsDataSource by passing a SettingsCacheSource and a UserApi to
 * DataModule.provideSettingsRepository. get() takes both dependencies from their providers and
 * hands them to the static provideAccountRepository, which rejects a null result. Nothing is
 * cached, so every get() runs the module method again.
 */
package com.raltalor.android.di2;

import com.raltalor.android.settings.cache2.SettingsCacheSource;
import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote.UserApi;

public final class AccountRepositoryFactory implements dagger.internal.Factory<SettingsDataSource> {
  private final DataModule module;

  private final javax.inject.Provider<SettingsCacheSource> localSourceProvider;

  private final javax.inject.Provider<UserApi> remoteSourceProvider;

  public AccountRepositoryFactory(DataModule module,
      javax.inject.Provider<SettingsCacheSource> localSourceProvider,
      javax.inject.Provider<UserApi> remoteSourceProvider) {

    this.module = module;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  public static AccountRepositoryFactory create(DataModule module,
      javax.inject.Provider<SettingsCacheSource> localSourceProvider,
      javax.inject.Provider<UserApi> remoteSourceProvider) {

    return new AccountRepositoryFactory(module, localSourceProvider, remoteSourceProvider);
  }

  /**
   * Can be called without providers when the caller already holds both dependencies. A null return
   * from the module becomes a NullPointerException here instead of reaching the consumer.
   */
  public static SettingsDataSource provideAccountRepository(DataModule module,

      SettingsCacheSource localSource,

      UserApi remoteSource) {

    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(localSource, remoteSource));
  }

  @Override
  public SettingsDataSource get() {
    // Java evaluates arguments left to right, so the cache source is obtained before the UserApi.
    return provideAccountRepository(module, localSourceProvider.get(), remoteSourceProvider.get());
  }
}
