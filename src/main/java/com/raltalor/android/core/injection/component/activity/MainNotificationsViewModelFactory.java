/*
 * Static provider that returns MainActivity's unread-notifications view model, built by the
 * module's provideMainNavigationViewModel from the given factory and activity.
 */
package com.raltalor.android.core.injection.component.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.injection.activity.MainViewModelModule;
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel;
import dagger.internal.Preconditions;

/**
 * Provides MainActivity's unread notifications view model through MainViewModelModule.
 */
public final class MainNotificationsViewModelFactory {
    private MainNotificationsViewModelFactory() {
    }

    public static NotificationsUnreadViewModel provideViewModel(MainViewModelModule instance, ViewModelProvider.Factory factory, MainActivity view) {
        // A null return from the module throws NullPointerException here, so injected callers
        // never receive a null view model.
        return Preconditions.checkNotNullFromProvides(instance.provideMainNavigationViewModel(factory, view));
    }
}
