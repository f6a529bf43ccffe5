/*
 * Dagger factory for ViewPromoUseCase: it wraps a LandingsRemoteApi provider and on each get
 * passes the resolved API to newInstance, which constructs the use case.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class ViewPromoUseCaseFactory implements dagger.internal.Factory<ViewPromoUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public ViewPromoUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public ViewPromoUseCase get() {
        return newInstance(this.remoteProvider.get());
    }

    public static ViewPromoUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new ViewPromoUseCaseFactory(remoteProvider);
    }

    /**
     * Direct construction path for callers that already hold a LandingsRemoteApi, with no provider
     * involved.
     */
    public static ViewPromoUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new ViewPromoUseCase(remoteProvider);
    }
}
