/*
 * Produces BooksUserDataUseCase objects through Dagger's Factory interface, with create and the
 * constructor holding a UserTrackerApi provider that get resolves before calling newInstance.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesEventFactory implements Factory<BooksUserDataUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesEventFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesEventFactory create(Provider<UserTrackerApi> provider) {
        return new SalesEventFactory(provider);
    }

    public static BooksUserDataUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new BooksUserDataUseCase(userTrackerApi);
    }

    /**
     * Each call constructs a separate use case around whatever the provider returns.
     */
    @Override
    public BooksUserDataUseCase get() {
        return newInstance(provider.get());
    }
}
