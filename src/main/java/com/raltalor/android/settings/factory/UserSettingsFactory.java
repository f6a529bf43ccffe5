/*
 * Dagger factory that builds an UpdateProfileUseCase from a UserRemoteDataSource. get() obtains
 * the data source from the provider and passes it to the static newInstance, which calls the
 * constructor anew on each request. create wraps a provider in a new factory.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSettingsFactory implements Factory<UpdateProfileUseCase> {
    private final Provider<UserRemoteDataSource> userRemoteDataSource;

    public UserSettingsFactory(Provider<UserRemoteDataSource> provider) {
        this.userRemoteDataSource = provider;
    }

    public static UserSettingsFactory create(Provider<UserRemoteDataSource> provider) {
        return new UserSettingsFactory(provider);
    }

    public static UpdateProfileUseCase newInstance(UserRemoteDataSource userRemoteDataSource) {
        return new UpdateProfileUseCase(userRemoteDataSource);
    }

    @Override
    public UpdateProfileUseCase get() {
        return newInstance(this.userRemoteDataSource.get());
    }
}
