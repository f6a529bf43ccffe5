/*
 * Produces UserTrackerUseCase instances through Dagger's Factory interface: get resolves the
 * stored UserTrackerApi provider and hands the result to newInstance.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesReducerFactory implements Factory<UserTrackerUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesReducerFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesReducerFactory create(Provider<UserTrackerApi> provider) {
        return new SalesReducerFactory(provider);
    }

    public static UserTrackerUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new UserTrackerUseCase(userTrackerApi);
    }

    /**
     * The API lookup happens only here, and each call returns a new use case.
     */
    @Override
    public UserTrackerUseCase get() {
        return newInstance(provider.get());
    }
}
