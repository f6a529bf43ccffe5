/*
 * Supplies the androidx ViewModelProvider.Factory that CoreModule.provideViewModelFactory produces
 * from a map keyed by ViewModel class. Each map value is a Provider of ViewModel, so holding the
 * map does not by itself need ViewModel instances. get() resolves the map and delegates to the
 * static provideViewModelFactory.
 */
package com.raltalor.android.di2;

import java.util.Map;

public final class ViewModelFactoryFactory implements dagger.internal.Factory<androidx.lifecycle.ViewModelProvider.Factory> {
  private final CoreModule appModule;

  /**
   * Yields the class-to-Provider map, and it is looked up again on every get().
   */
  private final javax.inject.Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>> viewModelsProvider;

  public ViewModelFactoryFactory(
      CoreModule appModule,
      javax.inject.Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>> viewModelsProvider) {
    this.appModule = appModule;
    this.viewModelsProvider = viewModelsProvider;
  }

  public static ViewModelFactoryFactory create(CoreModule appModule,
      javax.inject.Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>> viewModelsProvider) {
    return new ViewModelFactoryFactory(appModule, viewModelsProvider);
  }

  public static androidx.lifecycle.ViewModelProvider.Factory provideViewModelFactory(CoreModule instance,
      Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModels) {
    // If the module returns null for the given map, checkNotNullFromProvides throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory get() {
    return provideViewModelFactory(appModule, viewModelsProvider.get());
  }
}
