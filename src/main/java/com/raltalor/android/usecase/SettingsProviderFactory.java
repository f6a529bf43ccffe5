/*
 * Dagger factory that builds an OddsFormatUseCase from a SettingsDataSource, either through
 * newInstance or through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.device.repository.SettingsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<OddsFormatUseCase> {
    private final Provider<SettingsDataSource> provider;

    public SettingsProviderFactory(Provider<SettingsDataSource> provider) {
        this.provider = provider;
    }

    /**
     * create only stores the provider. The data source is fetched later, in get().
     */
    public static SettingsProviderFactory create(Provider<SettingsDataSource> provider) {
        return new SettingsProviderFactory(provider);
    }

    public static OddsFormatUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new OddsFormatUseCase(settingsDataSource);
    }

    /**
     * Each call fetches a data source and returns a fresh OddsFormatUseCase.
     */
    @Override // javax.inject.Provider
    public OddsFormatUseCase get() {
        return newInstance(this.provider.get());
    }
}
