/*
 * Dagger factory that builds a ProfileNotificationsUseCase from a SettingsDataSource. get()
 * resolves the data source through the stored provider and hands it to the static newInstance,
 * which constructs a new use case each time. create returns a factory holding the given provider.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.settings.data.SettingsDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsCacheSourceFactory implements Factory<ProfileNotificationsUseCase> {
    private final Provider<SettingsDataSource> settingsDataSource;

    public SettingsCacheSourceFactory(Provider<SettingsDataSource> provider) {
        this.settingsDataSource = provider;
    }

    public static SettingsCacheSourceFactory create(Provider<SettingsDataSource> provider) {
        return new SettingsCacheSourceFactory(provider);
    }

    public static ProfileNotificationsUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new ProfileNotificationsUseCase(settingsDataSource);
    }

    @Override
    public ProfileNotificationsUseCase get() {
        return newInstance(this.settingsDataSource.get());
    }
}
