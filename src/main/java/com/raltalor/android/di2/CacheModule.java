/*
 * Builds a PreferencesHelper from a Context and layers typed stores over it for session, user
 * settings, user, device settings and comparator cart data, most of them also taking Gson. Every
 * method creates a new object with new, so two stores share one helper or one Gson only if the
 * caller passes the same instance to both. The session store alone also takes a
 * SessionTokenWrapper, and the device-settings store alone is built without Gson.
 */
package com.raltalor.android.di2;

import android.content.Context;
import com.google.gson.Gson;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.comparator.cart.repository.CartRepository;
import com.raltalor.android.comparator.cart.repository.ComparatorCartRepositoryImpl;
import com.raltalor.android.auth.session.SessionManagerImpl;
import com.raltalor.android.auth.session.SessionTokenWrapper;
import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.settings.cache.SettingsCacheDataSource;
import com.raltalor.android.settings.cache.SettingsCacheImpl;
import com.raltalor.android.settings.cache2.SettingsCacheSource;
import com.raltalor.android.settings.cache2.UserSettingsRepository;
import com.raltalor.android.user.cache.UserCacheDataSource;
import com.raltalor.android.user.cache.UserCacheRepository;

/**
 * The local stores over the app's preferences.
 */
public class CacheModule {
  public PreferencesHelper provideStorageHelper(Context context) {
    return new PreferencesHelper(context);
  }

  public SessionCacheStore provideAuthCache(PreferencesHelper preferences, Gson gson,
      SessionTokenWrapper localStorage) {
    return new SessionManagerImpl(preferences, gson, localStorage);
  }

  /**
   * DataModule hands this SettingsCacheSource to both its settings repository and its user
   * repository.
   */
  public SettingsCacheSource provideSettingsCache(PreferencesHelper preferences, Gson gson) {
    return new UserSettingsRepository(preferences, gson);
  }

  public UserCacheDataSource provideUserCache(PreferencesHelper preferences, Gson gson) {
    return new UserCacheRepository(preferences, gson);
  }

  public SettingsCacheDataSource provideDeviceCache(PreferencesHelper preferences) {
    return new SettingsCacheImpl(preferences);
  }

  public CartRepository provideLocalStore(PreferencesHelper preferences, Gson gson) {
    return new ComparatorCartRepositoryImpl(preferences, gson);
  }
}
