/*
 * Supplies AffiliationTrackerUseCase instances: the AffiliationApi provider kept by create or the
 * constructor is resolved in get, and newInstance builds the use case from it.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.AffiliationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesModelFactory implements Factory<AffiliationTrackerUseCase> {

    private final Provider<AffiliationApi> provider;

    public SalesModelFactory(Provider<AffiliationApi> provider) {
        this.provider = provider;
    }

    public static SalesModelFactory create(Provider<AffiliationApi> provider) {
        return new SalesModelFactory(provider);
    }

    public static AffiliationTrackerUseCase newInstance(AffiliationApi affiliationApi) {
        return new AffiliationTrackerUseCase(affiliationApi);
    }

    /**
     * The provider is consulted on each call, and each call yields a separate use case object.
     */
    @Override
    public AffiliationTrackerUseCase get() {
        return newInstance(provider.get());
    }
}
