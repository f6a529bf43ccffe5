/*
 * Dagger factory for NotificationsViewModel: get() pulls a ViewModelProvider.Factory and the
 * activity from their providers and hands both to the module's provideNotificationsViewModel,
 * failing if that returns null.
 */
package com.raltalor.android.notifications.di;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.notifications.ui.NotificationsViewModel;
import com.raltalor.android.notifications.view.activity.NotificationsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsActivityViewModelProvider implements Factory<NotificationsViewModel> {
    private NotificationsViewModelModule module;
    private Provider<ViewModelProvider.Factory> factory;
    private Provider<NotificationsActivity> activity;

    public NotificationsActivityViewModelProvider(NotificationsViewModelModule module,
            Provider<ViewModelProvider.Factory> factory, Provider<NotificationsActivity> activity) {
        this.module = module;
        this.factory = factory;
        this.activity = activity;
    }

    /**
     * Static entry point that does the work without a factory instance; checkNotNullFromProvides
     * throws rather than letting a null view model reach injection.
     */
    public static NotificationsViewModel provide(NotificationsViewModelModule instance, ViewModelProvider.Factory factory, NotificationsActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsViewModel(factory, activity));
    }

    @Override
    public NotificationsViewModel get() {
        // Both providers are queried on every call, so nothing is cached here.
        return provide(this.module, this.factory.get(), this.activity.get());
    }
}
