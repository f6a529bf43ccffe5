/*
 * Dagger factory for CredentialLoginUseCase that wraps one Provider of SessionApi, deferring
 * construction of the use case until get() is called.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinRemoteProvider implements Factory<CredentialLoginUseCase> {

    private final Provider<SessionApi> provider;

    public PinRemoteProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static PinRemoteProvider create(Provider<SessionApi> provider) {
        return new PinRemoteProvider(provider);
    }

    public static CredentialLoginUseCase newInstance(SessionApi sessionApi) {
        return new CredentialLoginUseCase(sessionApi);
    }

    /**
     * Get a new instance of the CredentialLoginUseCase.
     */
    @Override
    public CredentialLoginUseCase get() {
        // Resolves the provider and calls newInstance, which returns a new CredentialLoginUseCase
        // each time.
        return newInstance(provider.get());
    }
}
