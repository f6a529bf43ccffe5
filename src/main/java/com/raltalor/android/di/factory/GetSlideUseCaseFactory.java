/*
 * Dagger factory for GetSlideUseCase, whose constructor takes one LandingsRemoteApi. The provider
 * given to the constructor or to create is consulted on every get, and each call constructs a new
 * use case, so any sharing depends on how the surrounding component scopes this factory.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class GetSlideUseCaseFactory implements dagger.internal.Factory<GetSlideUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public GetSlideUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public GetSlideUseCase get() {
        return newInstance(this.remoteProvider.get());
    }

    public static GetSlideUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new GetSlideUseCaseFactory(remoteProvider);
    }

    public static GetSlideUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new GetSlideUseCase(remoteProvider);
    }
}
