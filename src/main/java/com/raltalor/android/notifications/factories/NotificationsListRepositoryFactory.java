/*
 * Dagger factory that wraps a NotificationApi in a new SetNotificationReadUseCase on each get();
 * construction only keeps the provider.
 */
package com.raltalor.android.notifications.factories;

import com.raltalor.android.notifications.remote.NotificationApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsListRepositoryFactory implements Factory<SetNotificationReadUseCase> {
    private final Provider<NotificationApi> remoteProvider;

    public NotificationsListRepositoryFactory(Provider<NotificationApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    public static NotificationsListRepositoryFactory create(Provider<NotificationApi> remoteProvider) {
        return new NotificationsListRepositoryFactory(remoteProvider);
    }

    /**
     * Static builder shared by get() and by code that already holds an API instance.
     */
    public static SetNotificationReadUseCase newInstance(NotificationApi remote) {
        return new SetNotificationReadUseCase(remote);
    }

    @Override
    public SetNotificationReadUseCase get() {
        // Resolves the API from its provider at call time.
        return newInstance(this.remoteProvider.get());
    }
}
