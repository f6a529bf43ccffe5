package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import e.b.d_2;
import javax.inject.Provider;

/**
 * Produces a GetPremiumServicesUseCase. Nothing is resolved until get(), which builds a new use
 * case on every call.
 */
public final class SettingsFactory implements d_2<GetPremiumServicesUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public SettingsFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static SettingsFactory create(Provider<UserRemoteDataSource> provider) {
    return new SettingsFactory(provider);
  }

  public static GetPremiumServicesUseCase newInstance(
      UserRemoteDataSource userRepository) {
    return new GetPremiumServicesUseCase(userRepository);
  }

  @Override
  public GetPremiumServicesUseCase get() {
    return newInstance(provider.get());
  }
}
