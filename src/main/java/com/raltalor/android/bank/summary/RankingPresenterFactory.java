/*
 * Supplies BankSummaryUseCase objects through Dagger from a SalesApi provider and an
 * AffiliationApi provider. get() reads both and passes them to newInstance, which calls the use
 * case constructor.
 */
package com.raltalor.android.bank.summary;

import com.raltalor.android.bank.remote.datasource.SalesApi;
import com.raltalor.android.bookies.remote.source.AffiliationApi;

public final class RankingPresenterFactory implements dagger.internal.Factory<BankSummaryUseCase> {
    private final javax.inject.Provider<SalesApi> repositoryProvider;

    private final javax.inject.Provider<AffiliationApi> serviceProvider;

    public RankingPresenterFactory(javax.inject.Provider<SalesApi> repositoryProvider, javax.inject.Provider<AffiliationApi> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BankSummaryUseCase get() {
        // Both providers are read on each call, so repeated get() calls each construct a new
        // BankSummaryUseCase. The SalesApi argument must stay first to match newInstance.
        return newInstance(repositoryProvider.get(), serviceProvider.get());
    }

    public static RankingPresenterFactory create(javax.inject.Provider<SalesApi> repositoryProvider, javax.inject.Provider<AffiliationApi> serviceProvider) {
        return new RankingPresenterFactory(repositoryProvider, serviceProvider);
    }

    public static BankSummaryUseCase newInstance(SalesApi salesRemote, AffiliationApi affiliationRemote) {
        return new BankSummaryUseCase(salesRemote, affiliationRemote);
    }
}
