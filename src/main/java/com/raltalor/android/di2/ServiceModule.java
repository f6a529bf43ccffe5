package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthService;
import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.common.remote.DeviceService;
import com.raltalor.android.comparator.remote.ComparatorService;
import com.raltalor.android.landings.remote.LandingService;
import com.raltalor.android.user.remote.UserService;
import com.raltalor.android.common.remote.MediaService;
import retrofit2.Retrofit;

/**
 * The Retrofit services of the backend, all built from the one Retrofit.
 */
public class ServiceModule {
  public AuthService provideAuthService(Retrofit retrofit) {
    return retrofit.create(AuthService.class);
  }

  public DeviceService provideDeviceService(Retrofit retrofit) {
    return retrofit.create(DeviceService.class);
  }

  public ComparatorService provideComparatorService(Retrofit retrofit) {
    return retrofit.create(ComparatorService.class);
  }

  public LandingService provideLandingService(Retrofit retrofit) {
    return retrofit.create(LandingService.class);
  }

  public UserService provideUserService(Retrofit retrofit) {
    return retrofit.create(UserService.class);
  }

  public SalesService provideSalesService(Retrofit retrofit) {
    return retrofit.create(SalesService.class);
  }

  public MediaService provideMediaService(Retrofit retrofit) {
    return retrofit.create(MediaService.class);
  }
}
