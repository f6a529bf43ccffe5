/*
 * Supplies a PreferencesHelper by passing a Context to CacheModule.provideStorageHelper. get()
 * resolves the Context on each call and delegates to the static provideNetworkConfig.
 */
package com.raltalor.android.di2;

import android.content.Context;

import com.raltalor.android.settings.cache.PreferencesHelper;

public final class NetworkConfigFactory implements dagger.internal.Factory<PreferencesHelper> {
  private final CacheModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NetworkConfigFactory(CacheModule module,
      javax.inject.Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkConfigFactory create(CacheModule module,
      javax.inject.Provider<Context> contextProvider) {

    return new NetworkConfigFactory(module, contextProvider);
  }

  public static PreferencesHelper provideNetworkConfig(CacheModule module,

      Context context) {

    // Throws NullPointerException if the module returns null. The factory keeps no instance, so
    // each get() runs the module method again.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStorageHelper(context));
  }

  @Override
  public PreferencesHelper get() {
    return provideNetworkConfig(module, contextProvider.get());
  }
}
