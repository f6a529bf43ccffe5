/*
 * Builds UserTrackersUseCase objects for Dagger: create or the constructor stores a provider of
 * UserTrackerApi, and get passes the provider's result to newInstance.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesControllerFactory implements Factory<UserTrackersUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesControllerFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesControllerFactory create(Provider<UserTrackerApi> provider) {
        return new SalesControllerFactory(provider);
    }

    public static UserTrackersUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new UserTrackersUseCase(userTrackerApi);
    }

    /**
     * The API is fetched from the provider only when get runs, and each call returns a new use
     * case.
     */
    @Override
    public UserTrackersUseCase get() {
        return newInstance(provider.get());
    }
}
