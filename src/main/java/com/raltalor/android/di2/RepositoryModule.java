package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl;
import com.raltalor.android.auth.remote.AuthService;
import com.raltalor.android.bank.remote.datasource.SalesApi;
import com.raltalor.android.bank.remote.datasource.SalesRemoteDataSourceImpl;
import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.common.remote.DeviceRemoteDataSource;
import com.raltalor.android.common.remote.DeviceService;
import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.common.remote.MediaRemoteDataSource;
import com.raltalor.android.common.remote.MediaService;
import com.raltalor.android.user.remote.UserApi;
import com.raltalor.android.user.remote.UserDataSourceImpl;
import com.raltalor.android.user.remote.UserService;

/**
 * The remote data sources, each over its Retrofit service.
 */
public class RepositoryModule {
  public AuthRemoteService provideAuthRepository(AuthService authService) {
    return new AuthRemoteSourceImpl(authService);
  }

  public DeviceRemote provideDeviceRepository(DeviceService deviceService) {
    return new DeviceRemoteDataSource(deviceService);
  }

  public MediaRemote provideMediaRepository(MediaService mediaService) {
    return new MediaRemoteDataSource(mediaService);
  }

  public UserApi provideUserRepository(UserService userService) {
    return new UserDataSourceImpl(userService);
  }

  public SalesApi provideSalesRepository(SalesService salesService) {
    return new SalesRemoteDataSourceImpl(salesService);
  }
}
