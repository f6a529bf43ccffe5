/*
 * Supplies a new GetPremiumServicesUseCase for each get() call, built via newInstance from the
 * UserRemoteDataSource that the one stored provider yields.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<GetPremiumServicesUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public SettingsFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static SettingsFactory create(Provider<UserRemoteDataSource> provider) {
    return new SettingsFactory(provider);
  }

  /**
   * Builds the use case from an existing data source, with no provider involved.
   */
  public static GetPremiumServicesUseCase newInstance(
      UserRemoteDataSource userRepository) {
    return new GetPremiumServicesUseCase(userRepository);
  }

  @Override
  public GetPremiumServicesUseCase get() {
    return newInstance(provider.get());
  }
}
