/*
 * Supplies SalesSummaryUseCase objects through Dagger: get() reads the stored SalesApi provider
 * and passes the value to newInstance, which builds the use case.
 */
package com.raltalor.android.bank.summary;

import com.raltalor.android.bank.remote.datasource.SalesApi;

public final class CompetitionPresenterFactory implements dagger.internal.Factory<SalesSummaryUseCase> {
  private final javax.inject.Provider<SalesApi> repositoryProvider;

  public CompetitionPresenterFactory(javax.inject.Provider<SalesApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SalesSummaryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CompetitionPresenterFactory create(javax.inject.Provider<SalesApi> repositoryProvider) {
    return new CompetitionPresenterFactory(repositoryProvider);
  }

  /**
   * Static, so the use case can be built straight from a SalesApi without any provider.
   */
  public static SalesSummaryUseCase newInstance(SalesApi salesRemote) {
    return new SalesSummaryUseCase(salesRemote);
  }
}
