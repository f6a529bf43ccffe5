/*
 * Dagger factory that builds an UpdateOddsFormat from a SettingsDataSource, either through
 * newInstance or through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.device.repository.SettingsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<UpdateOddsFormat> {
    private final Provider<SettingsDataSource> provider;

    public SettingsRepositoryFactory(Provider<SettingsDataSource> provider) {
        this.provider = provider;
    }

    /**
     * create only stores the provider. The data source is fetched later, in get().
     */
    public static SettingsRepositoryFactory create(Provider<SettingsDataSource> provider) {
        return new SettingsRepositoryFactory(provider);
    }

    public static UpdateOddsFormat newInstance(SettingsDataSource settingsDataSource) {
        return new UpdateOddsFormat(settingsDataSource);
    }

    /**
     * Each call fetches a data source and returns a fresh UpdateOddsFormat.
     */
    @Override // javax.inject.Provider
    public UpdateOddsFormat get() {
        return newInstance(this.provider.get());
    }
}
