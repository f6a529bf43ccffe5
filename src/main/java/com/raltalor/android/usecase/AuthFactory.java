/*
 * Dagger factory that builds an UpdateContactMe around a UserRemoteDataSource, either directly
 * through newInstance or through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthFactory implements Factory<UpdateContactMe> {
    private final Provider<UserRemoteDataSource> provider;

    public AuthFactory(Provider<UserRemoteDataSource> provider) {
        this.provider = provider;
    }

    public static AuthFactory create(Provider<UserRemoteDataSource> provider) {
        return new AuthFactory(provider);
    }

    public static UpdateContactMe newInstance(UserRemoteDataSource userRemoteDataSource) {
        return new UpdateContactMe(userRemoteDataSource);
    }

    /**
     * Asks the provider for a data source and builds a new use case on every call, so this factory
     * keeps no instance.
     */
    @Override // javax.inject.Provider
    public UpdateContactMe get() {
        return newInstance(this.provider.get());
    }
}
