/*
 * Dagger factory that builds a CookieDomainUseCase around a SessionApi, either through newInstance
 * or through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.auth.mapper.SessionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<CookieDomainUseCase> {
    private final Provider<SessionApi> provider;

    public ProviderFactory(Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<SessionApi> provider) {
        return new ProviderFactory(provider);
    }

    public static CookieDomainUseCase newInstance(SessionApi sessionApi) {
        return new CookieDomainUseCase(sessionApi);
    }

    /**
     * Fetches a SessionApi from the provider on each call and returns a new CookieDomainUseCase,
     * never a shared one.
     */
    @Override // javax.inject.Provider
    public CookieDomainUseCase get() {
        return newInstance(this.provider.get());
    }
}
