/*
 * Dagger factory producing GetRandomPromoUseCase; its only dependency is a LandingsRemoteApi,
 * fetched from the stored provider on each get and passed to the use case constructor.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class GetRandomPromoUseCaseFactory implements dagger.internal.Factory<GetRandomPromoUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public GetRandomPromoUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public GetRandomPromoUseCase get() {
        return newInstance(this.remoteProvider.get());
    }

    public static GetRandomPromoUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new GetRandomPromoUseCaseFactory(remoteProvider);
    }

    /**
     * Builds the use case from an API instance already in hand, bypassing the provider.
     */
    public static GetRandomPromoUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new GetRandomPromoUseCase(remoteProvider);
    }
}
