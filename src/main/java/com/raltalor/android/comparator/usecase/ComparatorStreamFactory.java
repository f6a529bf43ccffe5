/*
 * Builds a SportEventsUseCase around a ComparatorRemoteSource. get() resolves the remote source
 * provider on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.remote.ComparatorRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparatorStreamFactory implements Factory<SportEventsUseCase> {
  private final Provider<ComparatorRemoteSource> remoteSource;

  public ComparatorStreamFactory(Provider<ComparatorRemoteSource> remoteSource) {
    this.remoteSource = remoteSource;
  }

  public static ComparatorStreamFactory create(Provider<ComparatorRemoteSource> remoteSource) {
    return new ComparatorStreamFactory(remoteSource);
  }

  public static SportEventsUseCase newInstance(ComparatorRemoteSource remoteSource) {
    return new SportEventsUseCase(remoteSource);
  }

  @Override
  public SportEventsUseCase get() {
    // Each call yields a new SportEventsUseCase instance.
    return newInstance(remoteSource.get());
  }
}
