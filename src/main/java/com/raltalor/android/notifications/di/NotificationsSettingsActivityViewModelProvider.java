/*
 * Dagger factory for NotificationsSettingsViewModel that, on each get(), resolves a
 * ViewModelProvider.Factory and the settings activity and passes them to the module's
 * provideNotificationsSettingsViewModel.
 */
package com.raltalor.android.notifications.di;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel;
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsSettingsActivityViewModelProvider implements Factory<NotificationsSettingsViewModel> {
    private NotificationsSettingsViewModelModule module;
    private Provider<ViewModelProvider.Factory> factory;
    private Provider<NotificationsSettingsActivity> activity;

    public NotificationsSettingsActivityViewModelProvider(NotificationsSettingsViewModelModule module, Provider<ViewModelProvider.Factory> factory, Provider<NotificationsSettingsActivity> activity) {
        this.module = module;
        this.factory = factory;
        this.activity = activity;
    }

    /**
     * Can be called directly with concrete arguments; checkNotNullFromProvides makes a null result
     * from the module method fail at once instead of being injected.
     */
    public static NotificationsSettingsViewModel provide(NotificationsSettingsViewModelModule instance, ViewModelProvider.Factory factory, NotificationsSettingsActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsSettingsViewModel(factory, activity));
    }

    @Override
    public NotificationsSettingsViewModel get() {
        // Fetches from both providers on every call, so the module method decides whether the same
        // view model comes back each time.
        return provide(this.module, this.factory.get(), this.activity.get());
    }
}
