/*
 * Dagger factory that builds an UpdateProfileSettingsUseCase from a SettingsDataSource. get()
 * resolves the data source through the provider and forwards it to the static newInstance, which
 * constructs a new use case on every call. create is a static wrapper around the constructor.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.settings.data.SettingsDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentsSettingsFactory implements Factory<UpdateProfileSettingsUseCase> {
    private final Provider<SettingsDataSource> settingsDataSource;

    public CommentsSettingsFactory(Provider<SettingsDataSource> provider) {
        this.settingsDataSource = provider;
    }

    public static CommentsSettingsFactory create(Provider<SettingsDataSource> provider) {
        return new CommentsSettingsFactory(provider);
    }

    public static UpdateProfileSettingsUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new UpdateProfileSettingsUseCase(settingsDataSource);
    }

    @Override
    public UpdateProfileSettingsUseCase get() {
        return newInstance(this.settingsDataSource.get());
    }
}
