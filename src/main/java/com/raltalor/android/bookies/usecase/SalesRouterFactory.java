/*
 * Builds TrackerUsernameUseCase objects for injection by resolving the UserTrackerApi provider
 * stored at creation and passing the API to newInstance.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesRouterFactory implements Factory<TrackerUsernameUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesRouterFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesRouterFactory create(Provider<UserTrackerApi> provider) {
        return new SalesRouterFactory(provider);
    }

    public static TrackerUsernameUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new TrackerUsernameUseCase(userTrackerApi);
    }

    /**
     * Calling this repeatedly gives a separate use case each time, built from the provider's
     * current result.
     */
    @Override
    public TrackerUsernameUseCase get() {
        return newInstance(provider.get());
    }
}
