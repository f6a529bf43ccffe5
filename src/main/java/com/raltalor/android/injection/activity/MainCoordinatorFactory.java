/*
 * Supplies the ConsentPromoViewModel for MainActivity. It hands a ViewModelProvider.Factory and
 * the activity to the module method provideMainSportsViewModel. MainViewModelFactory takes the
 * same module type and the same inputs but calls provideMainViewModel instead.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.form.submission.ConsentPromoViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the consent promo ViewModel for our view.
 */
public final class MainCoordinatorFactory implements Factory<ConsentPromoViewModel> {
    private MainViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<MainActivity> activityProvider;

    public MainCoordinatorFactory(MainViewModelModule module,
            Provider<ViewModelProvider.Factory> factoryProvider, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static ConsentPromoViewModel provideCoordinator(MainViewModelModule instance, ViewModelProvider.Factory factory, MainActivity view) {
        // A null from provideMainSportsViewModel throws a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideMainSportsViewModel(factory, view));
    }

    @Override
    public ConsentPromoViewModel get() {
        // Reads both providers on every call and passes their values straight to
        // provideCoordinator.
        return provideCoordinator(module, factoryProvider.get(), activityProvider.get());
    }

}
