/*
 * Fills the vm field of a NotificationsSettingsActivity with a NotificationsSettingsViewModel.
 * injectMembers asks provider for one instance and routes it through the static injectPresenter,
 * which can also be called on its own.
 */
package com.raltalor.android.notifications.view.activity;

import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsSettingsActivityInjector implements MembersInjector<NotificationsSettingsActivity> {
    private Provider<NotificationsSettingsViewModel> provider;

    public static void injectPresenter(NotificationsSettingsActivity notificationsSettingsActivity,
                                       NotificationsSettingsViewModel notificationsSettingsViewModel) {
        // The field is assigned without a setter, so vm in NotificationsSettingsActivity must stay
        // package-visible.
        notificationsSettingsActivity.vm = notificationsSettingsViewModel;
    }

    @Override
    public void injectMembers(NotificationsSettingsActivity instance) {
        NotificationsSettingsActivityInjector.injectPresenter(instance, this.provider.get());
    }
}
