/*
 * Creates UserService from a Retrofit instance through ServiceModule.provideUserService. get()
 * obtains Retrofit from its provider on every call and delegates to the static provideUserService,
 * which throws NullPointerException if the module returns null.
 */
package com.raltalor.android.di2;

import com.raltalor.android.user.remote.UserService;

public final class UserServiceFactory implements dagger.internal.Factory<UserService> {
  private final ServiceModule networkModule;

  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public UserServiceFactory(ServiceModule networkModule, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserServiceFactory create(ServiceModule networkModule,
      javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new UserServiceFactory(networkModule, retrofitProvider);
  }

  public static UserService provideUserService(ServiceModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }

  @Override
  public UserService get() {
    return provideUserService(networkModule, retrofitProvider.get());
  }
}
