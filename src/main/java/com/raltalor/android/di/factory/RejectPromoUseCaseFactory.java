/*
 * Dagger factory that creates RejectPromoUseCase objects from a LandingsRemoteApi provider,
 * resolving the API anew and constructing a new use case on every get call.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class RejectPromoUseCaseFactory implements dagger.internal.Factory<RejectPromoUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public RejectPromoUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public RejectPromoUseCase get() {
        return newInstance(this.remoteProvider.get());
    }

    /**
     * Static counterpart to the constructor, returning a factory bound to the given provider.
     */
    public static RejectPromoUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new RejectPromoUseCaseFactory(remoteProvider);
    }

    public static RejectPromoUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new RejectPromoUseCase(remoteProvider);
    }
}
