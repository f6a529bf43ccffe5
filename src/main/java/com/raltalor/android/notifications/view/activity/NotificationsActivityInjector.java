/*
 * Fills the vm field of a NotificationsActivity with a NotificationsViewModel. injectMembers takes
 * an instance from provider and passes it to the static injectPresenter.
 */
package com.raltalor.android.notifications.view.activity;

import com.raltalor.android.notifications.ui.NotificationsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsActivityInjector implements MembersInjector<NotificationsActivity> {
    private Provider<NotificationsViewModel> provider;

    public static void injectPresenter(NotificationsActivity notificationsActivity,
                                       NotificationsViewModel notificationsViewModel) {
        // This is a direct field write, so vm must stay visible from this package for it to
        // compile.
        notificationsActivity.vm = notificationsViewModel;
    }

    @Override
    public void injectMembers(NotificationsActivity instance) {
        NotificationsActivityInjector.injectPresenter(instance, this.provider.get());
    }
}
