/*
 * Supplies a CartRepository by asking CacheModule.provideLocalStore for one built from a
 * PreferencesHelper and a Gson. get() pulls both dependencies from their providers on every call
 * and hands them to the static provideCartRepository, which makes the module call and rejects a
 * null result.
 */
package com.raltalor.android.di2;

import com.raltalor.android.comparator.cart.repository.CartRepository;
import com.raltalor.android.settings.cache.PreferencesHelper;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory<CartRepository> {
  private final CacheModule repositoryModule;

  private final javax.inject.Provider<PreferencesHelper> preferenceStoreProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public AnalyticsTrackerFactory(CacheModule repositoryModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryModule = repositoryModule;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AnalyticsTrackerFactory create(CacheModule repositoryModule,
      javax.inject.Provider<PreferencesHelper> preferenceStoreProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new AnalyticsTrackerFactory(repositoryModule, preferenceStoreProvider, gsonProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already at hand.
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static CartRepository provideCartRepository(CacheModule instance,
      PreferencesHelper preferenceStore, com.google.gson.Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocalStore(preferenceStore, gson));
  }

  @Override
  public CartRepository get() {
    // Both providers and the module method are called again on every invocation, so this factory
    // keeps no instance between calls.
    return provideCartRepository(repositoryModule, preferenceStoreProvider.get(), gsonProvider.get());
  }
}
