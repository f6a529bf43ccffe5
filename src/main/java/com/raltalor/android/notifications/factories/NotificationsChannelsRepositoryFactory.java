/*
 * Dagger factory that builds a new GetNotificationsUseCase around a NotificationApi each time
 * get() is called; create stores the provider and newInstance does the construction.
 */
package com.raltalor.android.notifications.factories;

import com.raltalor.android.notifications.remote.NotificationApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsChannelsRepositoryFactory implements Factory<GetNotificationsUseCase> {
    private final Provider<NotificationApi> remoteProvider;

    public NotificationsChannelsRepositoryFactory(Provider<NotificationApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    public static NotificationsChannelsRepositoryFactory create(Provider<NotificationApi> remoteProvider) {
        return new NotificationsChannelsRepositoryFactory(remoteProvider);
    }

    /**
     * Also callable directly with an API instance, which bypasses the provider.
     */
    public static GetNotificationsUseCase newInstance(NotificationApi remote) {
        return new GetNotificationsUseCase(remote);
    }

    @Override
    public GetNotificationsUseCase get() {
        // The API is resolved on every call, not captured at construction.
        return newInstance(this.remoteProvider.get());
    }
}
