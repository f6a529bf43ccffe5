/*
 * Dagger factory for GetPageUseCase that holds a LandingsRemoteApi provider. get resolves the API
 * and delegates to newInstance, which is also usable without a factory when an API instance is
 * already available; create is the static way to build the factory.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class GetPageUseCaseFactory implements dagger.internal.Factory<GetPageUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public GetPageUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public GetPageUseCase get() {
        return newInstance(this.remoteProvider.get());
    }

    public static GetPageUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new GetPageUseCaseFactory(remoteProvider);
    }

    public static GetPageUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new GetPageUseCase(remoteProvider);
    }
}
