/*
 * Dagger factory that creates a SearchUsersUseCase from a UserRemoteDataSource taken from its
 * provider on each get() call, delegating construction to the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SearchUsersUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public PreferencesFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static PreferencesFactory create(Provider<UserRemoteDataSource> provider) {
    return new PreferencesFactory(provider);
  }

  public static SearchUsersUseCase provide(UserRemoteDataSource repository) {
    return new SearchUsersUseCase(repository);
  }

  @Override
  public SearchUsersUseCase get() {
    // There is no caching, so each call fetches the data source again and returns a new use case
    // instance.
    return provide(provider.get());
  }
}
