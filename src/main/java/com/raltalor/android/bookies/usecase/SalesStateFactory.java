/*
 * Supplies BookMakersSuggestionsUseCase instances to Dagger: create or the constructor stores a
 * UserTrackerApi provider, get resolves it, and newInstance builds the use case.
 */
package com.raltalor.android.bookies.usecase;

import com.raltalor.android.bookies.remote.source.UserTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesStateFactory implements Factory<BookMakersSuggestionsUseCase> {

    private final Provider<UserTrackerApi> provider;

    public SalesStateFactory(Provider<UserTrackerApi> provider) {
        this.provider = provider;
    }

    public static SalesStateFactory create(Provider<UserTrackerApi> provider) {
        return new SalesStateFactory(provider);
    }

    public static BookMakersSuggestionsUseCase newInstance(UserTrackerApi userTrackerApi) {
        return new BookMakersSuggestionsUseCase(userTrackerApi);
    }

    /**
     * The provider is read only when an instance is requested, and each request gets a new use
     * case.
     */
    @Override
    public BookMakersSuggestionsUseCase get() {
        return newInstance(provider.get());
    }
}
