/*
 * Dagger factory that creates a GetUnreadCountUseCase over a NotificationApi each time get() runs;
 * the provider is stored and resolved only then.
 */
package com.raltalor.android.notifications.factories;

import com.raltalor.android.notifications.remote.NotificationApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsRepositoryFactory implements Factory<GetUnreadCountUseCase> {
    private final Provider<NotificationApi> remoteProvider;

    public NotificationsRepositoryFactory(Provider<NotificationApi> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    public static NotificationsRepositoryFactory create(Provider<NotificationApi> remoteProvider) {
        return new NotificationsRepositoryFactory(remoteProvider);
    }

    /**
     * Static builder shared by get() and by direct callers that hold an API.
     */
    public static GetUnreadCountUseCase newInstance(NotificationApi remote) {
        return new GetUnreadCountUseCase(remote);
    }

    @Override
    public GetUnreadCountUseCase get() {
        // Returns a new use case per call; nothing is cached.
        return newInstance(this.remoteProvider.get());
    }
}
