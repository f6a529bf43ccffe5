/*
 * Dagger factory producing ConfirmCodeUseCase, whose only dependency is a SessionApi taken from
 * the injected Provider when get() runs.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneRemoteProvider implements Factory<ConfirmCodeUseCase> {

    private final Provider<SessionApi> provider;

    public PhoneRemoteProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static PhoneRemoteProvider create(Provider<SessionApi> provider) {
        return new PhoneRemoteProvider(provider);
    }

    public static ConfirmCodeUseCase newInstance(SessionApi sessionApi) {
        return new ConfirmCodeUseCase(sessionApi);
    }

    /**
     * Get a new instance of the ConfirmCodeUseCase.
     */
    @Override
    public ConfirmCodeUseCase get() {
        // Each call constructs a new use case; the Provider is consulted every time rather than
        // once in the constructor, so provider scoping decides whether the SessionApi is shared.
        return newInstance(provider.get());
    }
}
