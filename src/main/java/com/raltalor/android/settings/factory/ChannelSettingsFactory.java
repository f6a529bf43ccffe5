/*
 * Dagger factory that builds a SaveIntegerListUseCase from a UserRemoteDataSource. get() pulls the
 * data source from the stored provider and passes it to the static newInstance, which calls the
 * constructor, so every get() yields a new use case. create wraps a provider in a new factory.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChannelSettingsFactory implements Factory<SaveIntegerListUseCase> {
    private final Provider<UserRemoteDataSource> userRemoteDataSource;

    public ChannelSettingsFactory(Provider<UserRemoteDataSource> provider) {
        this.userRemoteDataSource = provider;
    }

    public static ChannelSettingsFactory create(Provider<UserRemoteDataSource> provider) {
        return new ChannelSettingsFactory(provider);
    }

    public static SaveIntegerListUseCase newInstance(UserRemoteDataSource userRemoteDataSource) {
        return new SaveIntegerListUseCase(userRemoteDataSource);
    }

    @Override
    public SaveIntegerListUseCase get() {
        return newInstance(this.userRemoteDataSource.get());
    }
}
