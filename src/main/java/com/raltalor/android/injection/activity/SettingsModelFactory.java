/*
 * Builds the odds-settings ViewModel as a plain ViewModel from three use cases. It passes a
 * UserBasicUseCase, an OddsFormatUseCase and an UpdateOddsFormat, in that order, to the module's
 * provideOddsSettingsViewModel. get reads all three providers and goes through the static
 * provideViewModel, which adds the null check.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.usecase.OddsFormatUseCase;
import com.raltalor.android.usecase.UpdateOddsFormat;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class SettingsModelFactory implements Factory<ViewModel> {
    private final OddsSettingsViewModelModule module;
    /**
     * Supplies the UserBasicUseCase, the first module argument.
     */
    private final Provider<UserBasicUseCase> repositoryProvider;
    /**
     * Supplies the OddsFormatUseCase, the second module argument.
     */
    private final Provider<OddsFormatUseCase> serviceProvider;
    /**
     * Supplies the UpdateOddsFormat, the third module argument.
     */
    private final Provider<UpdateOddsFormat> storeProvider;

    public SettingsModelFactory(OddsSettingsViewModelModule module, Provider<UserBasicUseCase> repositoryProvider, Provider<OddsFormatUseCase> serviceProvider, Provider<UpdateOddsFormat> storeProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
    }

    public static SettingsModelFactory create(OddsSettingsViewModelModule module, Provider<UserBasicUseCase> repositoryProvider, Provider<OddsFormatUseCase> serviceProvider, Provider<UpdateOddsFormat> storeProvider) {
        return new SettingsModelFactory(module, repositoryProvider, serviceProvider, storeProvider);
    }

    public static ViewModel provideViewModel(OddsSettingsViewModelModule instance, UserBasicUseCase repository, OddsFormatUseCase service, UpdateOddsFormat store) {
        // A null return from provideOddsSettingsViewModel throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOddsSettingsViewModel(repository, service, store));
    }

    @Override
    public ViewModel get() {
        // The providers are read left to right on each call, and then the module is asked for the
        // ViewModel again.
        return provideViewModel(module, repositoryProvider.get(), serviceProvider.get(), storeProvider.get());
    }

}
