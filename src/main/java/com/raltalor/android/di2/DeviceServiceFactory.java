/*
 * Produces a DeviceService from Retrofit through ServiceModule.provideDeviceService. get() pulls
 * Retrofit from its provider and delegates to the static provideDeviceService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.DeviceService;

import retrofit2.Retrofit;

public final class DeviceServiceFactory implements dagger.internal.Factory<DeviceService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public DeviceServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DeviceServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new DeviceServiceFactory(module, retrofitProvider);
  }

  public static DeviceService provideDeviceService(ServiceModule module,

      Retrofit retrofit) {

    // A null module result becomes a NullPointerException. Each call runs the module method again,
    // since this factory caches nothing.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceService(retrofit));
  }

  @Override
  public DeviceService get() {
    return provideDeviceService(module, retrofitProvider.get());
  }
}
