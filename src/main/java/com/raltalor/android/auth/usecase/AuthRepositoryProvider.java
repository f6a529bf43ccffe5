/*
 * Dagger factory for LogoutUseCase, which needs four dependencies: a SessionApi, two different
 * types that are both called SettingsDataSource, and a UserRemoteDataSource. get() resolves each
 * Provider and hands the values to newInstance, which calls the constructor in the same argument
 * order; create and the constructor only store the providers.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryProvider implements Factory<LogoutUseCase> {

    private final Provider<SessionApi> sessionApiProvider;
    /**
     * Written fully qualified because the imported settings-package SettingsDataSource already
     * takes the simple name; the two types differ, so swapping them would not compile.
     */
    private final Provider<com.raltalor.android.device.repository.SettingsDataSource> deviceDataSourceProvider;
    private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;
    private final Provider<SettingsDataSource> settingsDataSourceProvider;

    public AuthRepositoryProvider(Provider<SessionApi> sessionApiProvider, Provider<com.raltalor.android.device.repository.SettingsDataSource> deviceDataSourceProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<SettingsDataSource> settingsDataSourceProvider) {
        this.sessionApiProvider = sessionApiProvider;
        this.deviceDataSourceProvider = deviceDataSourceProvider;
        this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
    }

    public static AuthRepositoryProvider create(Provider<SessionApi> sessionApiProvider, Provider<com.raltalor.android.device.repository.SettingsDataSource> deviceDataSourceProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<SettingsDataSource> settingsDataSourceProvider) {
        return new AuthRepositoryProvider(sessionApiProvider, deviceDataSourceProvider, userRemoteDataSourceProvider, settingsDataSourceProvider);
    }

    /**
     * Argument order must match LogoutUseCase's constructor: session API, device source, user
     * remote source, then settings source.
     */
    public static LogoutUseCase newInstance(SessionApi sessionApi, com.raltalor.android.device.repository.SettingsDataSource deviceDataSource, UserRemoteDataSource userRemoteDataSource, SettingsDataSource settingsDataSource) {
        return new LogoutUseCase(sessionApi, deviceDataSource, userRemoteDataSource, settingsDataSource);
    }

    /**
     * Get a new instance of the [LogoutUseCase]
     */
    @Override
    public LogoutUseCase get() {
        // Java evaluates these arguments left to right, so each provider is queried once per call
        // in that order, and an exception from one stops the later ones; whether instances are
        // shared is left to the providers.
        return newInstance(sessionApiProvider.get(), deviceDataSourceProvider.get(), userRemoteDataSourceProvider.get(), settingsDataSourceProvider.get());
    }
}
