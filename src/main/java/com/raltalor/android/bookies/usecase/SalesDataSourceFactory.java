/*
 * Supplies AffiliationSummaryUseCase instances to Dagger: a stored provider of AffiliationApi is
 * resolved inside get, and the resulting API is handed to newInstance.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.AffiliationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesDataSourceFactory implements Factory<AffiliationSummaryUseCase> {

    private final Provider<AffiliationApi> provider;

    public SalesDataSourceFactory(Provider<AffiliationApi> provider) {
        this.provider = provider;
    }

    public static SalesDataSourceFactory create(Provider<AffiliationApi> provider) {
        return new SalesDataSourceFactory(provider);
    }

    /**
     * Lets callers that already hold an AffiliationApi build the use case without going through a
     * provider.
     */
    public static AffiliationSummaryUseCase newInstance(AffiliationApi affiliationApi) {
        return new AffiliationSummaryUseCase(affiliationApi);
    }

    @Override
    public AffiliationSummaryUseCase get() {
        return newInstance(provider.get());
    }
}
