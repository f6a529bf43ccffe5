/*
 * Creates a FollowUsersUseCase per get() call by fetching a UserRemoteDataSource from the sole
 * provider and handing it to newInstance.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenFactory implements Factory<FollowUsersUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public TokenFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static TokenFactory create(Provider<UserRemoteDataSource> provider) {
    return new TokenFactory(provider);
  }

  public static FollowUsersUseCase newInstance(UserRemoteDataSource userRepository) {
    return new FollowUsersUseCase(userRepository);
  }

  /**
   * The provider is consulted anew each time, so every call builds a separate use case.
   */
  @Override
  public FollowUsersUseCase get() {
    return newInstance(provider.get());
  }
}
