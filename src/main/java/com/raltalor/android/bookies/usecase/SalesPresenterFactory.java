/*
 * Creates AffiliationHistoryUseCase objects for Dagger, where get asks the held AffiliationApi
 * provider for an API and newInstance constructs the use case around it.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.AffiliationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesPresenterFactory implements Factory<AffiliationHistoryUseCase> {

    private final Provider<AffiliationApi> provider;

    public SalesPresenterFactory(Provider<AffiliationApi> provider) {
        this.provider = provider;
    }

    public static SalesPresenterFactory create(Provider<AffiliationApi> provider) {
        return new SalesPresenterFactory(provider);
    }

    /**
     * Builds the use case directly from a given AffiliationApi, so a caller can skip the provider.
     */
    public static AffiliationHistoryUseCase newInstance(AffiliationApi affiliationApi) {
        return new AffiliationHistoryUseCase(affiliationApi);
    }

    @Override
    public AffiliationHistoryUseCase get() {
        return newInstance(provider.get());
    }
}
