/*
 * Dagger factory that creates a SetNotificationsReadUseCase over a NotificationApi on each get(),
 * resolving the API from the stored provider at that moment.
 */
package com.raltalor.android.notifications.factories;

import com.raltalor.android.notifications.remote.NotificationApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsSettingsRepositoryFactory implements Factory<SetNotificationsReadUseCase> {
    private final Provider<NotificationApi> remoteProvider;

    public NotificationsSettingsRepositoryFactory(Provider<NotificationApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    public static NotificationsSettingsRepositoryFactory create(Provider<NotificationApi> remoteProvider) {
        return new NotificationsSettingsRepositoryFactory(remoteProvider);
    }

    /**
     * Static builder shared by get() and by callers that already hold an API instance.
     */
    public static SetNotificationsReadUseCase newInstance(NotificationApi remote) {
        return new SetNotificationsReadUseCase(remote);
    }

    @Override
    public SetNotificationsReadUseCase get() {
        // Returns a new use case on every call.
        return newInstance(this.remoteProvider.get());
    }
}
