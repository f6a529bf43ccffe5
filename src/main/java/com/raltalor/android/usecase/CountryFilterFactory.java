/*
 * Dagger factory that builds a CountriesUseCase from a SettingsDataSource, either directly through
 * newInstance or through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.device.repository.SettingsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountryFilterFactory implements Factory<CountriesUseCase> {
    private final Provider<SettingsDataSource> provider;

    public CountryFilterFactory(Provider<SettingsDataSource> provider) {
        this.provider = provider;
    }

    /**
     * create only wraps the provider. No data source is fetched until get() runs.
     */
    public static CountryFilterFactory create(Provider<SettingsDataSource> provider) {
        return new CountryFilterFactory(provider);
    }

    public static CountriesUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new CountriesUseCase(settingsDataSource);
    }

    /**
     * Each call fetches a data source from the provider and returns a fresh CountriesUseCase.
     */
    @Override // javax.inject.Provider
    public CountriesUseCase get() {
        return newInstance(this.provider.get());
    }
}
