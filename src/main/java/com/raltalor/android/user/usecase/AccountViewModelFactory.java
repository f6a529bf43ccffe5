/*
 * Supplies UpdateUsernameUseCase objects for Dagger: get() draws a UserRemoteDataSource and a
 * SessionApi from the two stored providers and passes them to newInstance, which calls the
 * constructor. As a result, every get() call yields a new use case.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<UpdateUsernameUseCase> {
  private final Provider<UserRemoteDataSource> userRepositoryProvider;

  private final Provider<SessionApi> authRepositoryProvider;

  public AccountViewModelFactory(
      Provider<UserRemoteDataSource> userRepositoryProvider,
      Provider<SessionApi> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static AccountViewModelFactory create(
      Provider<UserRemoteDataSource> userRepositoryProvider,
      Provider<SessionApi> authRepositoryProvider) {
    return new AccountViewModelFactory(userRepositoryProvider, authRepositoryProvider);
  }

  public static UpdateUsernameUseCase newInstance(UserRemoteDataSource userRepository,
      SessionApi authRepository) {
    return new UpdateUsernameUseCase(userRepository, authRepository);
  }

  /**
   * Both providers are queried on every call, so any sharing of the two dependencies depends on
   * how those providers are scoped. The argument order must match the constructor.
   */
  @Override
  public UpdateUsernameUseCase get() {
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get());
  }
}
