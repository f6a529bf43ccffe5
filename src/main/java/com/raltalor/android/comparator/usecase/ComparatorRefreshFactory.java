/*
 * Builds a FeaturedTipsUseCase around a ComparatorRemoteSource. get() resolves the remote source
 * provider on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.remote.ComparatorRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparatorRefreshFactory implements Factory<FeaturedTipsUseCase> {
  private final Provider<ComparatorRemoteSource> remoteSource;

  public ComparatorRefreshFactory(Provider<ComparatorRemoteSource> remoteSource) {
    this.remoteSource = remoteSource;
  }

  public static ComparatorRefreshFactory create(Provider<ComparatorRemoteSource> remoteSource) {
    return new ComparatorRefreshFactory(remoteSource);
  }

  public static FeaturedTipsUseCase newInstance(ComparatorRemoteSource remoteSource) {
    return new FeaturedTipsUseCase(remoteSource);
  }

  @Override
  public FeaturedTipsUseCase get() {
    // Each call yields a new FeaturedTipsUseCase instance.
    return newInstance(remoteSource.get());
  }
}
