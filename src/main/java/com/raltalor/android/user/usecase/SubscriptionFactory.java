/*
 * Returns a new UnlockUserUseCase from each get() call, built by newInstance with the
 * UserRemoteDataSource that the stored provider supplies.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionFactory implements Factory<UnlockUserUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public SubscriptionFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static SubscriptionFactory create(Provider<UserRemoteDataSource> provider) {
    return new SubscriptionFactory(provider);
  }

  /**
   * Constructs the use case from a data source the caller already holds; get() delegates here as
   * well.
   */
  public static UnlockUserUseCase newInstance(UserRemoteDataSource userRepository) {
    return new UnlockUserUseCase(userRepository);
  }

  @Override
  public UnlockUserUseCase get() {
    return newInstance(provider.get());
  }
}
