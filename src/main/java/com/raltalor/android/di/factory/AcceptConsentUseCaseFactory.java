/*
 * Dagger factory for AcceptConsentUseCase: it keeps a provider of LandingsRemoteApi and, on each
 * get, builds a new use case around the API instance that provider returns. create and newInstance
 * are static entry points for making the factory or building the use case directly.
 */
package com.raltalor.android.di.factory;

import com.raltalor.android.landings.remote.LandingsRemoteApi;

public final class AcceptConsentUseCaseFactory implements dagger.internal.Factory<AcceptConsentUseCase> {
    private final javax.inject.Provider<LandingsRemoteApi> remoteProvider;

    public AcceptConsentUseCaseFactory(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public AcceptConsentUseCase get() {
        return newInstance(this.remoteProvider.get());
    }

    public static AcceptConsentUseCaseFactory create(javax.inject.Provider<LandingsRemoteApi> remoteProvider) {
        return new AcceptConsentUseCaseFactory(remoteProvider);
    }

    public static AcceptConsentUseCase newInstance(LandingsRemoteApi remoteProvider) {
        return new AcceptConsentUseCase(remoteProvider);
    }
}
