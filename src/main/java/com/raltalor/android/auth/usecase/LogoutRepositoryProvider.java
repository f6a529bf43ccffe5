/*
 * Dagger factory that builds a SocialLoginUseCase from a single SessionApi; create and the
 * constructor just keep the Provider, and the use case is made only when get() runs.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutRepositoryProvider implements Factory<SocialLoginUseCase> {

    private final Provider<SessionApi> provider;

    public LogoutRepositoryProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static LogoutRepositoryProvider create(Provider<SessionApi> provider) {
        return new LogoutRepositoryProvider(provider);
    }

    public static SocialLoginUseCase newInstance(SessionApi sessionApi) {
        return new SocialLoginUseCase(sessionApi);
    }

    /**
     * Get a new instance of the SocialLoginUseCase.
     */
    @Override
    public SocialLoginUseCase get() {
        // Returns a fresh SocialLoginUseCase on each call, wrapping whatever SessionApi the
        // provider hands back.
        return newInstance(provider.get());
    }
}
