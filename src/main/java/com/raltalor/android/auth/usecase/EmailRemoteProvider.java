/*
 * Dagger factory for RemoteLoginUseCase: get() takes a SessionApi from the injected Provider and
 * passes it through newInstance to the use case constructor.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailRemoteProvider implements Factory<RemoteLoginUseCase> {

    private final Provider<SessionApi> provider;

    public EmailRemoteProvider(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static EmailRemoteProvider create(Provider<SessionApi> provider) {
        return new EmailRemoteProvider(provider);
    }

    public static RemoteLoginUseCase newInstance(SessionApi sessionApi) {
        return new RemoteLoginUseCase(sessionApi);
    }

    /**
     * Get a new instance of the RemoteLoginUseCase.
     */
    @Override
    public RemoteLoginUseCase get() {
        // No caching happens here; a new RemoteLoginUseCase is constructed on every call, and the
        // SessionApi's lifetime is set by the provider.
        return newInstance(provider.get());
    }
}
