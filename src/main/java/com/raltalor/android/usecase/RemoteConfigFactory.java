/*
 * Dagger factory that builds a SportsUseCase around a MiscRemote, either through newInstance or
 * through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.common.remote.MiscRemote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<SportsUseCase> {
    private final Provider<MiscRemote> provider;

    public RemoteConfigFactory(Provider<MiscRemote> provider) {
        this.provider = provider;
    }

    public static RemoteConfigFactory create(Provider<MiscRemote> provider) {
        return new RemoteConfigFactory(provider);
    }

    public static SportsUseCase newInstance(MiscRemote miscRemote) {
        return new SportsUseCase(miscRemote);
    }

    /**
     * Fetches a MiscRemote from the provider on each call and returns a new SportsUseCase, never a
     * shared one.
     */
    @Override // javax.inject.Provider
    public SportsUseCase get() {
        return newInstance(this.provider.get());
    }
}
