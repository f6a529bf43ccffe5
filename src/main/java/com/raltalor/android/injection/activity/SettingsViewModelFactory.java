/*
 * Supplies the OddsFormatViewModel for SettingsActivity by passing a ViewModelProvider.Factory and
 * the activity to the module's provideSettingsViewModel. Both inputs are read from their providers
 * on every get, and only the null check is added.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.settings.view.activity.SettingsActivity;
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class SettingsViewModelFactory implements Factory<OddsFormatViewModel> {
    private SettingsViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<SettingsActivity> activityProvider;

    public SettingsViewModelFactory(SettingsViewModelModule module,
            Provider<ViewModelProvider.Factory> factoryProvider, Provider<SettingsActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static OddsFormatViewModel provideViewModel(SettingsViewModelModule instance, ViewModelProvider.Factory factory, SettingsActivity view) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModel(factory, view));
    }

    @Override
    public OddsFormatViewModel get() {
        // Delegates to provideViewModel with the module and the current provider values.
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }

}
