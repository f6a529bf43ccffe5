/*
 * Dagger factory that builds an AppContextUseCase from a SettingsDataSource, either through
 * newInstance or through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.device.repository.SettingsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsCacheFactory implements Factory<AppContextUseCase> {
    private final Provider<SettingsDataSource> provider;

    public SettingsCacheFactory(Provider<SettingsDataSource> provider) {
        this.provider = provider;
    }

    /**
     * create only stores the provider. The data source is fetched later, in get().
     */
    public static SettingsCacheFactory create(Provider<SettingsDataSource> provider) {
        return new SettingsCacheFactory(provider);
    }

    public static AppContextUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new AppContextUseCase(settingsDataSource);
    }

    /**
     * Each call fetches a data source and returns a fresh AppContextUseCase.
     */
    @Override // javax.inject.Provider
    public AppContextUseCase get() {
        return newInstance(this.provider.get());
    }
}
