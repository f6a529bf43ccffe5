/*
 * Dagger factory that creates ValidateTokenUseCase objects, passing each one the SessionApi
 * obtained from the stored Provider at the moment get() is called.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRemoteProvider implements Factory<ValidateTokenUseCase> {

    private final Provider<SessionApi> provider;

    public ProfileRemoteProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static ProfileRemoteProvider create(Provider<SessionApi> provider) {
        return new ProfileRemoteProvider(provider);
    }

    public static ValidateTokenUseCase newInstance(SessionApi sessionApi) {
        return new ValidateTokenUseCase(sessionApi);
    }

    /**
     * Provide a new instance of the ValidateTokenUseCase.
     */
    @Override
    public ValidateTokenUseCase get() {
        // The static newInstance holds the actual construction, so get() and any direct caller
        // build the use case the same way.
        return newInstance(provider.get());
    }
}
