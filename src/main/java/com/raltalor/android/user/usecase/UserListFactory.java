/*
 * Supplies a fresh GetUserBillingDetailsUseCase on each get() call, wired through newInstance with
 * the UserRemoteDataSource returned by the one stored provider.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserListFactory implements Factory<GetUserBillingDetailsUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  public UserListFactory(Provider<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static UserListFactory create(Provider<UserRemoteDataSource> provider) {
    return new UserListFactory(provider);
  }

  /**
   * Lets code that already holds the data source build the use case without a provider.
   */
  public static GetUserBillingDetailsUseCase newInstance(
      UserRemoteDataSource userRepository) {
    return new GetUserBillingDetailsUseCase(userRepository);
  }

  @Override
  public GetUserBillingDetailsUseCase get() {
    return newInstance(provider.get());
  }
}
