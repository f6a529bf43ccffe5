/*
 * Produces a new GetUsersManagedUseCase on each get() call by fetching a UserRemoteDataSource from
 * the single stored provider and passing it to newInstance.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFactory implements Factory<GetUsersManagedUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public NotificationFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static NotificationFactory create(Provider<UserRemoteDataSource> provider) {
    return new NotificationFactory(provider);
  }

  /**
   * Also usable without a provider when the data source is already at hand.
   */
  public static GetUsersManagedUseCase newInstance(UserRemoteDataSource userRepository) {
    return new GetUsersManagedUseCase(userRepository);
  }

  @Override
  public GetUsersManagedUseCase get() {
    return newInstance(provider.get());
  }
}
