package com.raltalor.android.di2;

import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.user.cache.UserCacheDataSource;
import com.google.gson.Gson;

public final class SettingsLocalSourceFactory implements e.b.d_2<UserCacheDataSource> {
  private final CacheModule module;

  private final g.a.a<PreferencesHelper> networkConfigProvider;

  private final g.a.a<Gson> gsonProvider;

  public SettingsLocalSourceFactory(CacheModule module,
      g.a.a<PreferencesHelper> networkConfigProvider,
      g.a.a<Gson> gsonProvider) {

    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SettingsLocalSourceFactory create(CacheModule module,
      g.a.a<PreferencesHelper> networkConfigProvider,
      g.a.a<Gson> gsonProvider) {

    return new SettingsLocalSourceFactory(module, networkConfigProvider, gsonProvider);
  }

  public static UserCacheDataSource provideSettingsLocalSource(CacheModule module,

      PreferencesHelper networkConfig,

      Gson gson) {

    return e.b.h_2.d(module.provideUserCache(networkConfig, gson));
  }

  @Override
  public UserCacheDataSource get() {
    return provideSettingsLocalSource(module, networkConfigProvider.get(), gsonProvider.get());
  }
}
