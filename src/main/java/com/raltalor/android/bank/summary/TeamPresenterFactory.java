/*
 * Supplies SalesHistoryUseCase objects through Dagger: get() reads the stored SalesApi provider
 * and hands the value to newInstance.
 */
package com.raltalor.android.bank.summary;

import com.raltalor.android.bank.remote.datasource.SalesApi;

public final class TeamPresenterFactory implements dagger.internal.Factory<SalesHistoryUseCase> {
  private final javax.inject.Provider<SalesApi> repositoryProvider;

  public TeamPresenterFactory(javax.inject.Provider<SalesApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SalesHistoryUseCase get() {
    // The provider is read per call, so every get() builds a new SalesHistoryUseCase around
    // whatever SalesApi the provider returns then.
    return newInstance(repositoryProvider.get());
  }

  public static TeamPresenterFactory create(javax.inject.Provider<SalesApi> repositoryProvider) {
    return new TeamPresenterFactory(repositoryProvider);
  }

  public static SalesHistoryUseCase newInstance(SalesApi salesRemote) {
    return new SalesHistoryUseCase(salesRemote);
  }
}
