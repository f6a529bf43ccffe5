/*
 * Builds a ComparatorConfigurationUseCase around a ComparatorRemoteSource. get() resolves the
 * remote source provider on each call and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.remote.ComparatorRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparatorRemoteFactory implements Factory<ComparatorConfigurationUseCase> {
  private final Provider<ComparatorRemoteSource> remoteSource;

  public ComparatorRemoteFactory(Provider<ComparatorRemoteSource> remoteSource) {
    this.remoteSource = remoteSource;
  }

  public static ComparatorRemoteFactory create(Provider<ComparatorRemoteSource> remoteSource) {
    return new ComparatorRemoteFactory(remoteSource);
  }

  public static ComparatorConfigurationUseCase newInstance(ComparatorRemoteSource remoteSource) {
    return new ComparatorConfigurationUseCase(remoteSource);
  }

  @Override
  public ComparatorConfigurationUseCase get() {
    // Each call yields a new ComparatorConfigurationUseCase instance.
    return newInstance(remoteSource.get());
  }
}
