package com.raltalor.android.di2;

import com.raltalor.android.bank.remote.datasource.SalesApi;
import com.raltalor.android.bank.remote.datasource.SalesRemoteDataSourceImpl;
import com.raltalor.android.bank.remote.service.SalesService;

/**
 * The remote data sources, each over its Retrofit service.
 */
public class RepositoryModule {
  public SalesApi provideSalesRepository(SalesService salesService) {
    return new SalesRemoteDataSourceImpl(salesService);
  }
}
