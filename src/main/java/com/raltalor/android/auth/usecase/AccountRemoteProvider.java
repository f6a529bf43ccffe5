/*
 * Dagger factory that supplies ResetPasswordUseCase instances, each built by the static
 * newInstance from one SessionApi pulled out of the wrapped Provider; create only wraps the
 * constructor.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRemoteProvider implements Factory<ResetPasswordUseCase> {

    private final Provider<SessionApi> provider;

    public AccountRemoteProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static AccountRemoteProvider create(Provider<SessionApi> provider) {
        return new AccountRemoteProvider(provider);
    }

    public static ResetPasswordUseCase newInstance(SessionApi sessionApi) {
        return new ResetPasswordUseCase(sessionApi);
    }

    /**
     * Provides the use case for resetting the password.
     */
    @Override
    public ResetPasswordUseCase get() {
        // Calls provider.get() on every request, so whether use cases share a SessionApi depends
        // on that provider's scope.
        return newInstance(provider.get());
    }
}
