/*
 * Supplies SalesApi by passing a SalesService to RepositoryModule.provideSalesRepository. get()
 * resolves the service and delegates to the static provideSalesApi, which makes the module call
 * and rejects a null result with a NullPointerException.
 */
package com.raltalor.android.di2;

import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.bank.remote.datasource.SalesApi;

public final class SalesRemoteFactory implements dagger.internal.Factory<SalesApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<SalesService> salesServiceProvider;

  public SalesRemoteFactory(RepositoryModule module,
      javax.inject.Provider<SalesService> salesServiceProvider) {
    this.module = module;
    this.salesServiceProvider = salesServiceProvider;
  }

  public static SalesRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<SalesService> salesServiceProvider) {
    return new SalesRemoteFactory(module, salesServiceProvider);
  }

  public static SalesApi provideSalesApi(RepositoryModule instance,
      SalesService salesService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSalesRepository(salesService));
  }

  @Override
  public SalesApi get() {
    // Each invocation does a new provider lookup and module call; no result is kept.
    return provideSalesApi(module, salesServiceProvider.get());
  }
}
