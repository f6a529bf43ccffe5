/*
 * Produces a ComparatorService from Retrofit through ServiceModule.provideComparatorService. Each
 * get() obtains Retrofit from its provider and hands it to the static provideComparatorService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.comparator.remote.ComparatorService;

import retrofit2.Retrofit;

public final class ComparatorServiceFactory implements dagger.internal.Factory<ComparatorService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ComparatorServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ComparatorServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new ComparatorServiceFactory(module, retrofitProvider);
  }

  public static ComparatorService provideComparatorService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module shows up here as a NullPointerException, not later at a call site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideComparatorService(retrofit));
  }

  @Override
  public ComparatorService get() {
    return provideComparatorService(module, retrofitProvider.get());
  }
}
