/*
 * Dagger factory that produces a VerifiedUsersUseCase on each get() call by fetching a
 * UserRemoteDataSource from its provider and handing it to the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<VerifiedUsersUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public ConfigFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<UserRemoteDataSource> provider) {
    return new ConfigFactory(provider);
  }

  public static VerifiedUsersUseCase provide(UserRemoteDataSource repository) {
    return new VerifiedUsersUseCase(repository);
  }

  @Override
  public VerifiedUsersUseCase get() {
    // Because no instance is kept, every call re-resolves the provider and returns a new use case.
    return provide(provider.get());
  }
}
