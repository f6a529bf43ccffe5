/*
 * Creates a FollowUserUseCase on every get() call by taking a UserRemoteDataSource from the stored
 * provider and passing it through newInstance to the constructor.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<FollowUserUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public SessionFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static SessionFactory create(Provider<UserRemoteDataSource> provider) {
    return new SessionFactory(provider);
  }

  public static FollowUserUseCase newInstance(UserRemoteDataSource userRepository) {
    return new FollowUserUseCase(userRepository);
  }

  /**
   * The provider is read on each call, so no use case instance is reused here.
   */
  @Override
  public FollowUserUseCase get() {
    return newInstance(provider.get());
  }
}
