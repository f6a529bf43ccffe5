/*
 * Dagger factory that builds a CommentsSettingsUseCase from a SettingsDataSource. get() pulls the
 * data source from the provider and passes it to the static newInstance, which constructs a fresh
 * use case on every request. create simply returns a new factory around the provider.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.settings.data.SettingsDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileSettingsFactory implements Factory<CommentsSettingsUseCase> {
    private final Provider<SettingsDataSource> settingsDataSource;

    public ProfileSettingsFactory(Provider<SettingsDataSource> provider) {
        this.settingsDataSource = provider;
    }

    public static ProfileSettingsFactory create(Provider<SettingsDataSource> provider) {
        return new ProfileSettingsFactory(provider);
    }

    public static CommentsSettingsUseCase newInstance(SettingsDataSource settingsDataSource) {
        return new CommentsSettingsUseCase(settingsDataSource);
    }

    @Override
    public CommentsSettingsUseCase get() {
        return newInstance(this.settingsDataSource.get());
    }
}
