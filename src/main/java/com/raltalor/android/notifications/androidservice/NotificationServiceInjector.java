/*
 * Injects a RegisterFirebaseTokenUseCase into a RaltalorFirebaseMessagingService. injectMembers
 * pulls one instance from the stored provider and hands it to the static injectHandler, which
 * writes the service's registerTokenUseCase field. injectHandler can also be called on its own
 * when a use case is already built.
 */
package com.raltalor.android.notifications.androidservice;

import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationServiceInjector implements MembersInjector<RaltalorFirebaseMessagingService> {
    private Provider<RegisterFirebaseTokenUseCase> provider;

    public NotificationServiceInjector(Provider<RegisterFirebaseTokenUseCase> provider) {
        this.provider = provider;
    }

    /**
     * This assigns the field directly, so registerTokenUseCase in RaltalorFirebaseMessagingService
     * must stay non-private within this package.
     */
    public static void injectHandler(RaltalorFirebaseMessagingService service,
                                     RegisterFirebaseTokenUseCase useCase) {
        service.registerTokenUseCase = useCase;
    }

    @Override
    public void injectMembers(RaltalorFirebaseMessagingService instance) {
        // Each injection calls provider.get() once, so the provider decides whether services share
        // a use case or get fresh ones.
        NotificationServiceInjector.injectHandler(instance, this.provider.get());
    }
}
