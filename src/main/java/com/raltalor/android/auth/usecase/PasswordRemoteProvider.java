/*
 * Dagger factory for PasswordLoginUseCase: it stores a Provider of SessionApi and, on get(),
 * builds a new use case around the value that provider returns.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRemoteProvider implements Factory<PasswordLoginUseCase> {

    private final Provider<SessionApi> provider;

    public PasswordRemoteProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static PasswordRemoteProvider create(Provider<SessionApi> provider) {
        return new PasswordRemoteProvider(provider);
    }

    public static PasswordLoginUseCase newInstance(SessionApi sessionApi) {
        return new PasswordLoginUseCase(sessionApi);
    }

    /**
     * Delegates to newInstance, which is public and static, so a SessionApi already at hand can be
     * wrapped without going through a Provider.
     */
    @Override
    public PasswordLoginUseCase get() {
        return newInstance(provider.get());
    }
}
