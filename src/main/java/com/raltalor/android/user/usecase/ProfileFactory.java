/*
 * Yields a new BlockUserUseCase whenever get() runs, passing the UserRemoteDataSource from its one
 * provider to newInstance, which calls the constructor.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<BlockUserUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public ProfileFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static ProfileFactory create(Provider<UserRemoteDataSource> provider) {
    return new ProfileFactory(provider);
  }

  public static BlockUserUseCase newInstance(UserRemoteDataSource userRepository) {
    return new BlockUserUseCase(userRepository);
  }

  /**
   * The provider is asked anew on each call, so its scoping decides whether the data source is
   * shared.
   */
  @Override
  public BlockUserUseCase get() {
    return newInstance(provider.get());
  }
}
