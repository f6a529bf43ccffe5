/*
 * Supplies a fresh UpdateUserBillingDetailsUseCase on each get() call, built through newInstance
 * from whatever UserRemoteDataSource the stored provider returns at that moment.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileEditFactory implements Factory<UpdateUserBillingDetailsUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public ProfileEditFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static ProfileEditFactory create(Provider<UserRemoteDataSource> provider) {
    return new ProfileEditFactory(provider);
  }

  /**
   * Lets a caller that already has the data source build the use case without going through a
   * provider.
   */
  public static UpdateUserBillingDetailsUseCase newInstance(
      UserRemoteDataSource userRepository) {
    return new UpdateUserBillingDetailsUseCase(userRepository);
  }

  @Override
  public UpdateUserBillingDetailsUseCase get() {
    return newInstance(provider.get());
  }
}
