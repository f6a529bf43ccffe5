/*
 * Supplies the AccountViewModel for MainActivity by passing a ViewModelProvider.Factory and the
 * activity to the module's provideMainViewModel. MainCoordinatorFactory uses the same module type
 * and inputs but calls a different module method.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.common.presentation.AccountViewModel;
import com.raltalor.android.common.view.activity.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class MainViewModelFactory implements Factory<AccountViewModel> {
    private MainViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<MainActivity> activityProvider;

    public MainViewModelFactory(MainViewModelModule module,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<MainActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static AccountViewModel provideViewModel(MainViewModelModule instance, ViewModelProvider.Factory factory, MainActivity view) {
        // A null from provideMainViewModel becomes a NullPointerException here, so no null
        // AccountViewModel is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideMainViewModel(factory, view));
    }

    @Override
    public AccountViewModel get() {
        // Reads the factory and the activity from their providers each time before delegating.
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }

}
