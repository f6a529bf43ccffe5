/*
 * Dagger factory for TokenLoginUseCase, which takes a SessionApi; the Provider is stored at
 * construction and only resolved when get() asks for a use case.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Factory<TokenLoginUseCase> {

    private final Provider<SessionApi> provider;

    public SessionRepositoryProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static SessionRepositoryProvider create(Provider<SessionApi> provider) {
        return new SessionRepositoryProvider(provider);
    }

    public static TokenLoginUseCase newInstance(SessionApi sessionApi) {
        return new TokenLoginUseCase(sessionApi);
    }

    /**
     * Get a new instance of the TokenLoginUseCase.
     */
    @Override
    public TokenLoginUseCase get() {
        // Builds a new TokenLoginUseCase via newInstance on every call, using the SessionApi the
        // provider currently supplies.
        return newInstance(provider.get());
    }
}
