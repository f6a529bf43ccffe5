/*
 * Dagger factory that produces a RecommendedUsersUseCase on each get() call by resolving a
 * UserRemoteDataSource from its provider and passing it to the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<RecommendedUsersUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public SessionFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static SessionFactory create(Provider<UserRemoteDataSource> provider) {
    return new SessionFactory(provider);
  }

  public static RecommendedUsersUseCase provide(UserRemoteDataSource repository) {
    return new RecommendedUsersUseCase(repository);
  }

  @Override
  public RecommendedUsersUseCase get() {
    // Because nothing is cached, each call resolves the data source again and returns a newly
    // built use case.
    return provide(provider.get());
  }
}
