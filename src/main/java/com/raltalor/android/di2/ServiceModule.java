package com.raltalor.android.di2;

import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.common.remote.MediaService;
import retrofit2.Retrofit;

/**
 * The Retrofit services of the backend, all built from the one Retrofit.
 */
public class ServiceModule {
  public SalesService provideSalesService(Retrofit retrofit) {
    return retrofit.create(SalesService.class);
  }

  public MediaService provideMediaService(Retrofit retrofit) {
    return retrofit.create(MediaService.class);
  }
}
