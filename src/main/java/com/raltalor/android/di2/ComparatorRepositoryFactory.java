/*
 * Supplies a ComparatorRemoteSource built by RepositoryModule.provideComparatorRepository from a
 * ComparatorService. get() fetches the service from its provider every time and delegates to the
 * static provideComparatorRepository. No instance is kept between calls.
 */
package com.raltalor.android.di2;

import com.raltalor.android.comparator.remote.ComparatorRemoteSource;
import com.raltalor.android.comparator.remote.ComparatorService;

public final class ComparatorRepositoryFactory implements dagger.internal.Factory<ComparatorRemoteSource> {
  private final RepositoryModule module;

  private final javax.inject.Provider<ComparatorService> comparatorServiceProvider;

  public ComparatorRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<ComparatorService> comparatorServiceProvider) {

    this.module = module;
    this.comparatorServiceProvider = comparatorServiceProvider;
  }

  public static ComparatorRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<ComparatorService> comparatorServiceProvider) {

    return new ComparatorRepositoryFactory(module, comparatorServiceProvider);
  }

  public static ComparatorRemoteSource provideComparatorRepository(RepositoryModule module,

      ComparatorService comparatorService) {

    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a caller
    // of get() gets either a non-null source or an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideComparatorRepository(comparatorService));
  }

  @Override
  public ComparatorRemoteSource get() {
    return provideComparatorRepository(module, comparatorServiceProvider.get());
  }
}
