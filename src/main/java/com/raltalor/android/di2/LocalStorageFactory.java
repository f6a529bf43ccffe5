package com.raltalor.android.di2;

import android.content.Context;
import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.auth.session.SessionTokenWrapper;

/**
 * Yields SessionTokenWrapper from CoreModule using preferences, Gson and a Context;
 * CacheStoreFactory takes this type as its localStorage input.
 */
public final class LocalStorageFactory implements e.b.d_2<SessionTokenWrapper> {
  private final CoreModule appModule;

  private final g.a.a<PreferencesHelper> preferenceStoreProvider;

  private final g.a.a<com.google.gson.Gson> gsonProvider;

  private final g.a.a<Context> contextProvider;

  public LocalStorageFactory(CoreModule appModule,
      g.a.a<PreferencesHelper> preferenceStoreProvider, g.a.a<com.google.gson.Gson> gsonProvider,
      g.a.a<Context> contextProvider) {
    this.appModule = appModule;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static LocalStorageFactory create(CoreModule appModule,
      g.a.a<PreferencesHelper> preferenceStoreProvider, g.a.a<com.google.gson.Gson> gsonProvider,
      g.a.a<Context> contextProvider) {
    return new LocalStorageFactory(appModule, preferenceStoreProvider, gsonProvider, contextProvider);
  }

  /**
   * The argument order must match CoreModule.provideSessionTokenWrapper: preferences, then Gson,
   * then Context.
   */
  public static SessionTokenWrapper provideSessionTokenWrapper(CoreModule instance,
      PreferencesHelper preferenceStore, com.google.gson.Gson gson, Context context) {
    return e.b.h_2.d(instance.provideSessionTokenWrapper(preferenceStore, gson, context));
  }

  @Override
  public SessionTokenWrapper get() {
    return provideSessionTokenWrapper(appModule, preferenceStoreProvider.get(), gsonProvider.get(), contextProvider.get());
  }
}
