/*
 * Dagger factory supplying PasswordResetUseCase, constructed through newInstance from the
 * SessionApi that the stored Provider returns at call time.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionServiceProvider implements Factory<PasswordResetUseCase> {

    private final Provider<SessionApi> provider;

    public SessionServiceProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static SessionServiceProvider create(Provider<SessionApi> provider) {
        return new SessionServiceProvider(provider);
    }

    public static PasswordResetUseCase newInstance(SessionApi sessionApi) {
        return new PasswordResetUseCase(sessionApi);
    }

    /**
     * Get a new instance of the PasswordResetUseCase.
     */
    @Override
    public PasswordResetUseCase get() {
        // Each call yields a separate PasswordResetUseCase; this is a different class from the
        // ResetPasswordUseCase built by AccountRemoteProvider.
        return newInstance(provider.get());
    }
}
