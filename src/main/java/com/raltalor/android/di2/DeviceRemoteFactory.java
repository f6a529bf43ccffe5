/*
 * Provides DeviceRemote by passing a DeviceService to RepositoryModule.provideDeviceRepository.
 * get() resolves the service and delegates to the static provideDeviceApi, which can also be
 * called directly with an existing service.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.common.remote.DeviceService;

public final class DeviceRemoteFactory implements dagger.internal.Factory<DeviceRemote> {
  private final RepositoryModule module;

  private final javax.inject.Provider<DeviceService> deviceServiceProvider;

  public DeviceRemoteFactory(RepositoryModule module,
      javax.inject.Provider<DeviceService> deviceServiceProvider) {
    this.module = module;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  public static DeviceRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<DeviceService> deviceServiceProvider) {
    return new DeviceRemoteFactory(module, deviceServiceProvider);
  }

  /**
   * A null result from the module method becomes a NullPointerException instead of reaching the
   * caller.
   */
  public static DeviceRemote provideDeviceApi(RepositoryModule instance,
      DeviceService deviceService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(deviceService));
  }

  @Override
  public DeviceRemote get() {
    return provideDeviceApi(module, deviceServiceProvider.get());
  }
}
