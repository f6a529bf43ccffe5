package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SessionSetupUseCase from three dependencies: SessionApi,
 * UserRemoteDataSource and SettingsDataSource.
 */
public final class RegistrationRepositoryProvider implements Factory<SessionSetupUseCase> {

    private final Provider<SessionApi> provider;
    private final Provider<UserRemoteDataSource> secondProvider;
    private final Provider<SettingsDataSource> thirdProvider;

    public RegistrationRepositoryProvider(Provider<SessionApi> provider, Provider<UserRemoteDataSource> provider2, Provider<SettingsDataSource> provider3) {
        this.provider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static RegistrationRepositoryProvider create(Provider<SessionApi> provider, Provider<UserRemoteDataSource> provider2, Provider<SettingsDataSource> provider3) {
        return new RegistrationRepositoryProvider(provider, provider2, provider3);
    }

    /**
     * The argument order must match the SessionSetupUseCase constructor. Because the three types
     * differ, a swap fails to compile rather than misbinding.
     */
    public static SessionSetupUseCase newInstance(SessionApi sessionApi, UserRemoteDataSource userRemoteDataSource, SettingsDataSource settingsDataSource) {
        return new SessionSetupUseCase(sessionApi, userRemoteDataSource, settingsDataSource);
    }

    /**
     * Get a new instance of the [SessionSetupUseCase].
     */
    @Override
    public SessionSetupUseCase get() {
        // All three providers are resolved on every call, so each get() builds a new use case.
        return newInstance(provider.get(), secondProvider.get(), thirdProvider.get());
    }
}
