/*
 * Produces the profile-settings ViewModel as a plain ViewModel. It gives a GetSettingsUseCase and
 * an UpdateProfileSettingsUseCase to the module's provideProfileSettingsViewModel. get takes both
 * from their providers and goes through the static provideViewModel, which adds the null check.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.settings.factory.GetSettingsUseCase;
import com.raltalor.android.settings.factory.UpdateProfileSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class ProfileManagementModelFactory implements Factory<ViewModel> {
    private final ProfileSettingsViewModelModule module;
    /**
     * Supplies the GetSettingsUseCase, the first argument to the module method.
     */
    private final Provider<GetSettingsUseCase> presenterProvider;
    /**
     * Supplies the UpdateProfileSettingsUseCase, the second argument.
     */
    private final Provider<UpdateProfileSettingsUseCase> interactorProvider;

    public ProfileManagementModelFactory(ProfileSettingsViewModelModule module, Provider<GetSettingsUseCase> presenterProvider, Provider<UpdateProfileSettingsUseCase> interactorProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
    }

    public static ProfileManagementModelFactory create(ProfileSettingsViewModelModule module, Provider<GetSettingsUseCase> presenterProvider, Provider<UpdateProfileSettingsUseCase> interactorProvider) {
        return new ProfileManagementModelFactory(module, presenterProvider, interactorProvider);
    }

    public static ViewModel provideViewModel(ProfileSettingsViewModelModule instance, GetSettingsUseCase presenter, UpdateProfileSettingsUseCase interactor) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileSettingsViewModel(presenter, interactor));
    }

    @Override
    public ViewModel get() {
        // Every call reads both providers and calls the module again; nothing is cached in this
        // class.
        return provideViewModel(module, presenterProvider.get(), interactorProvider.get());
    }

}
