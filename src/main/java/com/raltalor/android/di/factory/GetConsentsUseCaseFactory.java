/*
 * Dagger factory that builds GetConsentsUseCase from a LandingsRemoteApi taken from the stored
 * provider, with static create and newInstance entry points.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class GetConsentsUseCaseFactory implements dagger.internal.Factory<GetConsentsUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public GetConsentsUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public GetConsentsUseCase get() {
        // Resolving the provider inside get, not in the constructor, defers the API lookup until a
        // use case is actually requested.
        return newInstance(this.remoteProvider.get());
    }

    public static GetConsentsUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new GetConsentsUseCaseFactory(remoteProvider);
    }

    public static GetConsentsUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new GetConsentsUseCase(remoteProvider);
    }
}
