/*
 * Dagger factory that builds an UpdateNotificationsSettingsUseCase from a SettingsDataSource.
 * get() takes the data source from the provider and hands it to the static newInstance, which
 * calls new each time, so no instance is cached here. create builds the factory from a provider.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.settings.data.SettingsDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsSettingsFactory implements Factory<UpdateNotificationsSettingsUseCase> {
    private final Provider<SettingsDataSource> settingsDataSource;

    public NotificationsSettingsFactory(Provider<SettingsDataSource> provider) {
        this.settingsDataSource = provider;
    }

    public static NotificationsSettingsFactory create(Provider<SettingsDataSource> provider) {
        return new NotificationsSettingsFactory(provider);
    }

    public static UpdateNotificationsSettingsUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new UpdateNotificationsSettingsUseCase(settingsDataSource);
    }

    @Override
    public UpdateNotificationsSettingsUseCase get() {
        return newInstance(this.settingsDataSource.get());
    }
}
