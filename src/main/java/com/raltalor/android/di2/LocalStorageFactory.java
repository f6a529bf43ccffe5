/*
 * Produces SessionTokenWrapper by passing a PreferencesHelper, a Gson and an Android Context to
 * CoreModule.provideSessionTokenWrapper. get() pulls all three from their providers and hands them
 * to the static provideSessionTokenWrapper, which makes the module call and rejects a null result.
 * CacheStoreFactory in this package takes a provider of this same type as one of its inputs.
 */
package com.raltalor.android.di2;

import android.content.Context;
import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.auth.session.SessionTokenWrapper;

public final class LocalStorageFactory implements dagger.internal.Factory<SessionTokenWrapper> {
  private final CoreModule appModule;

  private final javax.inject.Provider<PreferencesHelper> preferenceStoreProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Source of the Android Context handed to the module; whoever builds this factory decides which
   * Context it yields.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public LocalStorageFactory(CoreModule appModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static LocalStorageFactory create(CoreModule appModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new LocalStorageFactory(appModule, preferenceStoreProvider, gsonProvider, contextProvider);
  }

  public static SessionTokenWrapper provideSessionTokenWrapper(CoreModule instance,
      PreferencesHelper preferenceStore, com.google.gson.Gson gson, Context context) {
    // A null from the module method turns into a NullPointerException from
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionTokenWrapper(preferenceStore, gson, context));
  }

  @Override
  public SessionTokenWrapper get() {
    // The three lookups run left to right on every call, and the module method runs again each
    // time.
    return provideSessionTokenWrapper(appModule, preferenceStoreProvider.get(), gsonProvider.get(), contextProvider.get());
  }
}
