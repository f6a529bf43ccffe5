/*
 * Builds a new ResetStatsUseCase each time get() is called, passing the UserRemoteDataSource from
 * its only provider to newInstance and on to the constructor.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<ResetStatsUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public WalletFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static WalletFactory create(Provider<UserRemoteDataSource> provider) {
    return new WalletFactory(provider);
  }

  public static ResetStatsUseCase newInstance(UserRemoteDataSource userRepository) {
    return new ResetStatsUseCase(userRepository);
  }

  /**
   * The provider is read on every call, and no instance is cached between calls.
   */
  @Override
  public ResetStatsUseCase get() {
    return newInstance(provider.get());
  }
}
