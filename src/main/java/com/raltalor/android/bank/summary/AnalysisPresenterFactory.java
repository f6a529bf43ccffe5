/*
 * Builds BankMonthlyProgressionUseCase objects for Dagger. The two providers are stored at
 * construction. Each get() then pulls one SalesApi and one AffiliationApi and hands them to
 * newInstance, which calls the use case constructor.
 */
package com.raltalor.android.bank.summary;

import com.raltalor.android.bank.remote.datasource.SalesApi;
import com.raltalor.android.bookies.remote.source.AffiliationApi;

public final class AnalysisPresenterFactory implements dagger.internal.Factory<BankMonthlyProgressionUseCase> {
    private final javax.inject.Provider<SalesApi> repositoryProvider;

    private final javax.inject.Provider<AffiliationApi> serviceProvider;

    public AnalysisPresenterFactory(javax.inject.Provider<SalesApi> repositoryProvider, javax.inject.Provider<AffiliationApi> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BankMonthlyProgressionUseCase get() {
        // Both providers are read on every call rather than at construction, and newInstance
        // always calls new, so each get() yields a separate use case. The SalesApi argument must
        // stay first to match newInstance.
        return newInstance(repositoryProvider.get(), serviceProvider.get());
    }

    public static AnalysisPresenterFactory create(javax.inject.Provider<SalesApi> repositoryProvider, javax.inject.Provider<AffiliationApi> serviceProvider) {
        return new AnalysisPresenterFactory(repositoryProvider, serviceProvider);
    }

    public static BankMonthlyProgressionUseCase newInstance(SalesApi salesRemote, AffiliationApi affiliationRemote) {
        return new BankMonthlyProgressionUseCase(salesRemote, affiliationRemote);
    }
}
