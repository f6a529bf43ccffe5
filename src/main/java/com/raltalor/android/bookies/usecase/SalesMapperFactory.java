/*
 * Builds UpdateUserTrackerUseCase objects for Dagger by resolving a stored UserTrackerApi provider
 * in get and passing the API to newInstance; create is an alternative to calling the constructor
 * directly.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesMapperFactory implements Factory<UpdateUserTrackerUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesMapperFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesMapperFactory create(Provider<UserTrackerApi> provider) {
        return new SalesMapperFactory(provider);
    }

    public static UpdateUserTrackerUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new UpdateUserTrackerUseCase(userTrackerApi);
    }

    /**
     * Every call returns a new use case built from a fresh provider lookup.
     */
    @Override
    public UpdateUserTrackerUseCase get() {
        return newInstance(provider.get());
    }
}
