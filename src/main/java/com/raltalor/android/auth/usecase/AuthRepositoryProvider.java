package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a LogoutUseCase from four dependencies: SessionApi, DeviceDataSource,
 * UserRemoteDataSource and SettingsDataSource.
 */
public final class AuthRepositoryProvider implements Factory<LogoutUseCase> {

    private final Provider<SessionApi> provider;
    private final Provider<com.raltalor.android.device.repository.SettingsDataSource> secondProvider;
    private final Provider<UserRemoteDataSource> thirdProvider;
    private final Provider<SettingsDataSource> fourthProvider;

    public AuthRepositoryProvider(Provider<SessionApi> provider, Provider<com.raltalor.android.device.repository.SettingsDataSource> provider2, Provider<UserRemoteDataSource> provider3, Provider<SettingsDataSource> provider4) {
        this.provider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static AuthRepositoryProvider create(Provider<SessionApi> provider, Provider<com.raltalor.android.device.repository.SettingsDataSource> provider2, Provider<UserRemoteDataSource> provider3, Provider<SettingsDataSource> provider4) {
        return new AuthRepositoryProvider(provider, provider2, provider3, provider4);
    }

    /**
     * The argument order must match the LogoutUseCase constructor. Because all four types differ,
     * a swap fails to compile rather than misbinding.
     */
    public static LogoutUseCase newInstance(SessionApi sessionApi, com.raltalor.android.device.repository.SettingsDataSource deviceDataSource, UserRemoteDataSource userRemoteDataSource, SettingsDataSource settingsDataSource) {
        return new LogoutUseCase(sessionApi, deviceDataSource, userRemoteDataSource, settingsDataSource);
    }

    /**
     * Get a new instance of the [LogoutUseCase]
     */
    @Override
    public LogoutUseCase get() {
        // All four providers are resolved on every call. Whether instances share the same
        // dependencies depends on how those bindings are scoped.
        return newInstance(provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
