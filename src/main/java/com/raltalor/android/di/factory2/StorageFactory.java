/*
 * Dagger factory that builds a ScoredSearchUsersUseCase from a UserRemoteDataSource obtained via
 * its provider, with get() delegating to the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<ScoredSearchUsersUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public StorageFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static StorageFactory create(Provider<UserRemoteDataSource> provider) {
    return new StorageFactory(provider);
  }

  public static ScoredSearchUsersUseCase provide(UserRemoteDataSource repository) {
    return new ScoredSearchUsersUseCase(repository);
  }

  @Override
  public ScoredSearchUsersUseCase get() {
    // Nothing is memoized, so each call re-resolves the provider and creates a new use case
    // object.
    return provide(provider.get());
  }
}
