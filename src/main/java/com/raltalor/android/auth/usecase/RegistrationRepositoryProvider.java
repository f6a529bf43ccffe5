/*
 * Dagger factory for SessionSetupUseCase, built from a SessionApi, a UserRemoteDataSource and the
 * settings-package SettingsDataSource. get() resolves the three providers and passes their values
 * through newInstance to the constructor; the dependency list matches LoginRepositoryProvider's,
 * though that factory builds SetupAccountUseCase instead.
 */
package com.raltalor.android.auth.usecase;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepositoryProvider implements Factory<SessionSetupUseCase> {

    private final Provider<SessionApi> sessionApiProvider;
    private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;
    /**
     * The settings-package SettingsDataSource, distinct from the device-repository type with the
     * same simple name.
     */
    private final Provider<SettingsDataSource> settingsDataSourceProvider;

    public RegistrationRepositoryProvider(Provider<SessionApi> sessionApiProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<SettingsDataSource> settingsDataSourceProvider) {
        this.sessionApiProvider = sessionApiProvider;
        this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
    }

    public static RegistrationRepositoryProvider create(Provider<SessionApi> sessionApiProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<SettingsDataSource> settingsDataSourceProvider) {
        return new RegistrationRepositoryProvider(sessionApiProvider, userRemoteDataSourceProvider, settingsDataSourceProvider);
    }

    /**
     * Parameter order follows the SessionSetupUseCase constructor; all three parameters have
     * different types, so a mix-up fails to compile rather than passing the wrong object.
     */
    public static SessionSetupUseCase newInstance(SessionApi sessionApi, UserRemoteDataSource userRemoteDataSource, SettingsDataSource settingsDataSource) {
        return new SessionSetupUseCase(sessionApi, userRemoteDataSource, settingsDataSource);
    }

    /**
     * Get a new instance of the [SessionSetupUseCase].
     */
    @Override
    public SessionSetupUseCase get() {
        return newInstance(sessionApiProvider.get(), userRemoteDataSourceProvider.get(), settingsDataSourceProvider.get());
    }
}
