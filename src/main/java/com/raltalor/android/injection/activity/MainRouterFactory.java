package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the unread notifications ViewModel for our view.
 */
public final class MainRouterFactory implements Factory<NotificationsUnreadViewModel> {
    private MainViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<MainActivity> activityProvider;

    /**
     * Returns the unread notifications view model from provideMainNavigationViewModel. Go by the
     * return type, not the method or factory name.
     */
    public static NotificationsUnreadViewModel provideRouter(MainViewModelModule instance, ViewModelProvider.Factory factory, MainActivity view) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainNavigationViewModel(factory, view));
    }

    @Override
    public NotificationsUnreadViewModel get() {
        // Reads both providers on every call before asking the module.
        return provideRouter(module, factoryProvider.get(), activityProvider.get());
    }

}
