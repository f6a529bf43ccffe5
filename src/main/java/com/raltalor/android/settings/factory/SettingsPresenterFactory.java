/*
 * Dagger factory that builds a GetSettingsUseCase from a UserRemoteDataSource and a
 * SettingsDataSource. get() resolves both providers and passes the results to the static
 * newInstance, which constructs a new use case on every call. create is a static alias for the
 * two-argument constructor.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<GetSettingsUseCase> {
    private final Provider<SettingsDataSource> settingsDataSource;
    private final Provider<UserRemoteDataSource> userRemoteDataSource;

    /**
     * Parameters come user source first and settings source second. This differs from the field
     * declaration order but matches create, newInstance and the GetSettingsUseCase constructor, so
     * callers must keep this order.
     */
    public SettingsPresenterFactory(Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
                                    Provider<SettingsDataSource> settingsDataSourceProvider) {
        this.userRemoteDataSource = userRemoteDataSourceProvider;
        this.settingsDataSource = settingsDataSourceProvider;
    }

    public static SettingsPresenterFactory create(Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
                                                  Provider<SettingsDataSource> settingsDataSourceProvider) {
        return new SettingsPresenterFactory(userRemoteDataSourceProvider, settingsDataSourceProvider);
    }

    public static GetSettingsUseCase newInstance(UserRemoteDataSource userRemoteDataSource,
                                                 SettingsDataSource settingsDataSource) {
        return new GetSettingsUseCase(userRemoteDataSource, settingsDataSource);
    }

    @Override
    public GetSettingsUseCase get() {
        // Each get() pulls one instance from each provider, the user source before the settings
        // source, and builds a new use case from them.
        return newInstance(this.userRemoteDataSource.get(),
                this.settingsDataSource.get());
    }
}
