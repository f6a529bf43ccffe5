/*
 * Dagger factory that wraps a SettingsDataSource in a new RegisterFirebaseTokenUseCase on each
 * get(), taking the data source from the stored provider.
 */
package com.raltalor.android.notifications.factories;

import com.raltalor.android.device.repository.SettingsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsLocalStoreFactory implements Factory<RegisterFirebaseTokenUseCase> {
    private final Provider<SettingsDataSource> localStoreProvider;

    public NotificationsLocalStoreFactory(Provider<SettingsDataSource> localStoreProvider) {
        this.localStoreProvider = localStoreProvider;
    }

    public static NotificationsLocalStoreFactory create(Provider<SettingsDataSource> localStoreProvider) {
        return new NotificationsLocalStoreFactory(localStoreProvider);
    }

    /**
     * Static builder used by get(); it can also be called with a data source obtained elsewhere.
     */
    public static RegisterFirebaseTokenUseCase newInstance(SettingsDataSource deviceRepository) {
        return new RegisterFirebaseTokenUseCase(deviceRepository);
    }

    @Override
    public RegisterFirebaseTokenUseCase get() {
        // Queries the provider per call, so no data source is held between calls.
        return newInstance(this.localStoreProvider.get());
    }
}
