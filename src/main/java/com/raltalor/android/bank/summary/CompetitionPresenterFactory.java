package com.raltalor.android.bank.summary;

import com.raltalor.android.bank.remote.datasource.SalesApi;

/**
 * Builds SalesSummaryUseCase from SalesApi alone; every get() constructs a new instance, nothing
 * cached.
 */
public final class CompetitionPresenterFactory implements e.b.d_2<SalesSummaryUseCase> {
  private final g.a.a<SalesApi> repositoryProvider;

  public CompetitionPresenterFactory(g.a.a<SalesApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SalesSummaryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CompetitionPresenterFactory create(g.a.a<SalesApi> repositoryProvider) {
    return new CompetitionPresenterFactory(repositoryProvider);
  }

  /**
   * Static so code already holding a SalesApi can skip the provider.
   */
  public static SalesSummaryUseCase newInstance(SalesApi salesRemote) {
    return new SalesSummaryUseCase(salesRemote);
  }
}
