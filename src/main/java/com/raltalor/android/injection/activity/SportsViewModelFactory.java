/*
 * Supplies the UserSportsViewModel for SportsActivity. It passes a ViewModelProvider.Factory and
 * the activity to the module's provideSportsViewModel, and adds only a null check to what the
 * module returns.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.settings.view.activity.SportsActivity;
import com.raltalor.android.settings.viewmodel.UserSportsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class SportsViewModelFactory implements Factory<UserSportsViewModel> {
    private SportsViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<SportsActivity> activityProvider;

    public SportsViewModelFactory(SportsViewModelModule module,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<SportsActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static UserSportsViewModel provideViewModel(SportsViewModelModule instance, ViewModelProvider.Factory factory, SportsActivity view) {
        // Forwards both inputs unchanged; a null from provideSportsViewModel throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSportsViewModel(factory, view));
    }

    @Override
    public UserSportsViewModel get() {
        // Both providers are read on each call, so every call reaches the module with current
        // values.
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }

}
