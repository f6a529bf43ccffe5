/*
 * Produces an UpdateUserUseCase on each get() call by passing the UserRemoteDataSource from its
 * single provider to newInstance, which invokes the constructor.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatsFactory implements Factory<UpdateUserUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public StatsFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static StatsFactory create(Provider<UserRemoteDataSource> provider) {
    return new StatsFactory(provider);
  }

  public static UpdateUserUseCase newInstance(UserRemoteDataSource repository) {
    return new UpdateUserUseCase(repository);
  }

  /**
   * Each call fetches the dependency again and returns a separate use case.
   */
  @Override
  public UpdateUserUseCase get() {
    return newInstance(provider.get());
  }
}
