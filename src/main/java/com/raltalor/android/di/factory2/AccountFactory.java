/*
 * Dagger factory that builds a new PopularUsersUseCase on each get() call, pulling a
 * UserRemoteDataSource from the held provider and passing it to the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountFactory implements Factory<PopularUsersUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public AccountFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static AccountFactory create(Provider<UserRemoteDataSource> provider) {
    return new AccountFactory(provider);
  }

  public static PopularUsersUseCase provide(UserRemoteDataSource repository) {
    return new PopularUsersUseCase(repository);
  }

  @Override
  public PopularUsersUseCase get() {
    // Nothing is cached here, so each call asks the provider again and constructs a fresh use
    // case.
    return provide(provider.get());
  }
}
