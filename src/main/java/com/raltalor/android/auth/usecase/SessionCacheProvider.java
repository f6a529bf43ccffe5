/*
 * Dagger factory that returns a new GetSessionUseCase built on the Provider's SessionApi; its body
 * does the same work as ContactRemoteProvider.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCacheProvider implements Factory<GetSessionUseCase> {

    private final Provider<SessionApi> provider;

    public SessionCacheProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static SessionCacheProvider create(Provider<SessionApi> provider) {
        return new SessionCacheProvider(provider);
    }

    public static GetSessionUseCase newInstance(SessionApi sessionApi) {
        return new GetSessionUseCase(sessionApi);
    }

    /**
     * Get a new instance of the GetSessionUseCase.
     */
    @Override
    public GetSessionUseCase get() {
        // No cache is kept in this factory: each get() constructs a new use case.
        return newInstance(provider.get());
    }
}
