/*
 * Supplies UserApi by passing a UserService to RepositoryModule.provideUserRepository.
 * UserServiceFactory in this package builds that UserService type. get() resolves the service and
 * calls the static provideUserApi, which rejects a null result with a NullPointerException.
 */
package com.raltalor.android.di2;

import com.raltalor.android.user.remote.UserApi;
import com.raltalor.android.user.remote.UserService;

public final class UserRemoteFactory implements dagger.internal.Factory<UserApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<UserService> userServiceProvider;

  public UserRemoteFactory(RepositoryModule module, javax.inject.Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  public static UserRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<UserService> userServiceProvider) {
    return new UserRemoteFactory(module, userServiceProvider);
  }

  public static UserApi provideUserApi(RepositoryModule instance, UserService userService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userService));
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, userServiceProvider.get());
  }
}
