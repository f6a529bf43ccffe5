/*
 * Dagger factory that builds a RegisterUseCase around the SessionApi its Provider supplies; create
 * and the constructor only keep the Provider for later.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryProvider implements Factory<RegisterUseCase> {

    private final Provider<SessionApi> provider;

    public UserRepositoryProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static UserRepositoryProvider create(Provider<SessionApi> provider) {
        return new UserRepositoryProvider(provider);
    }

    public static RegisterUseCase newInstance(SessionApi sessionApi) {
        return new RegisterUseCase(sessionApi);
    }

    /**
     * Get a new instance of the [RegisterUseCase]
     */
    @Override
    public RegisterUseCase get() {
        // A new RegisterUseCase is made on every call, resolving the provider again each time.
        return newInstance(provider.get());
    }
}
