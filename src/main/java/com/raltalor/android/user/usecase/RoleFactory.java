/*
 * Hands out a new GetUserWithProfileUseCase per get() call, wired with the UserRemoteDataSource
 * that the single stored provider returns.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoleFactory implements Factory<GetUserWithProfileUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public RoleFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static RoleFactory create(Provider<UserRemoteDataSource> provider) {
    return new RoleFactory(provider);
  }

  /**
   * Constructs the use case directly; both get() and callers holding a ready data source use this
   * path.
   */
  public static GetUserWithProfileUseCase newInstance(
      UserRemoteDataSource userRepository) {
    return new GetUserWithProfileUseCase(userRepository);
  }

  @Override
  public GetUserWithProfileUseCase get() {
    return newInstance(provider.get());
  }
}
