/*
 * Dagger factory for RequestEmailValidationUseCase, whose only dependency is a SessionApi pulled
 * from the stored Provider when get() runs.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryProvider implements Factory<RequestEmailValidationUseCase> {

    private final Provider<SessionApi> provider;

    public SettingsRepositoryProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static SettingsRepositoryProvider create(Provider<SessionApi> provider) {
        return new SettingsRepositoryProvider(provider);
    }

    public static RequestEmailValidationUseCase newInstance(SessionApi sessionApi) {
        return new RequestEmailValidationUseCase(sessionApi);
    }

    /**
     * Get a new instance of the RequestEmailValidationUseCase.
     */
    @Override
    public RequestEmailValidationUseCase get() {
        // newInstance constructs a fresh use case each time; sharing of the underlying SessionApi
        // is decided by the provider, not here.
        return newInstance(provider.get());
    }
}
