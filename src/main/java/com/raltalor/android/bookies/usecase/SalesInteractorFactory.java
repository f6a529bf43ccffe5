/*
 * Creates TrackerRequestUseCase instances for injection: the held UserTrackerApi provider is
 * queried in get, and newInstance wraps the returned API in a new use case.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesInteractorFactory implements Factory<TrackerRequestUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesInteractorFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesInteractorFactory create(Provider<UserTrackerApi> provider) {
        return new SalesInteractorFactory(provider);
    }

    public static TrackerRequestUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new TrackerRequestUseCase(userTrackerApi);
    }

    /**
     * The provider is not consulted until this method runs, so the lookup of the API is deferred
     * to the first request.
     */
    @Override
    public TrackerRequestUseCase get() {
        return newInstance(provider.get());
    }
}
