/*
 * Builds a SportEventUseCase around a ComparatorRemoteSource. get() resolves the remote source
 * provider on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.remote.ComparatorRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparatorRemoteMapperFactory implements Factory<SportEventUseCase> {
  private final Provider<ComparatorRemoteSource> remoteSource;

  public ComparatorRemoteMapperFactory(Provider<ComparatorRemoteSource> remoteSource) {
    this.remoteSource = remoteSource;
  }

  public static ComparatorRemoteMapperFactory create(Provider<ComparatorRemoteSource> remoteSource) {
    return new ComparatorRemoteMapperFactory(remoteSource);
  }

  public static SportEventUseCase newInstance(ComparatorRemoteSource remoteSource) {
    return new SportEventUseCase(remoteSource);
  }

  @Override
  public SportEventUseCase get() {
    // Each call yields a new SportEventUseCase instance.
    return newInstance(remoteSource.get());
  }
}
