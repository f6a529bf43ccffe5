/*
 * Binds the Job type to whatever CoreModule.provideUiThread returns for a given DefaultJob. get()
 * obtains the DefaultJob from its provider and passes it through the static
 * provideConfigRepository, which throws NullPointerException if the module method returns null.
 */
package com.raltalor.android.di2;

import com.raltalor.android.injection.executor.DefaultJob;
import com.raltalor.android.injection.executor.Job;

public final class ConfigRepositoryFactory implements dagger.internal.Factory<Job> {
  private final CoreModule appModule;

  private final javax.inject.Provider<DefaultJob> configSourceProvider;

  public ConfigRepositoryFactory(CoreModule appModule, javax.inject.Provider<DefaultJob> configSourceProvider) {
    this.appModule = appModule;
    this.configSourceProvider = configSourceProvider;
  }

  public static ConfigRepositoryFactory create(CoreModule appModule,
      javax.inject.Provider<DefaultJob> configSourceProvider) {
    return new ConfigRepositoryFactory(appModule, configSourceProvider);
  }

  public static Job provideConfigRepository(CoreModule instance,
      DefaultJob configSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUiThread(configSource));
  }

  @Override
  public Job get() {
    // No result is kept here; the module is asked again on every call.
    return provideConfigRepository(appModule, configSourceProvider.get());
  }
}
