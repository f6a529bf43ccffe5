/*
 * Dagger factory for the notification-settings ViewModel. On each get() it resolves a
 * RegisterFirebaseTokenUseCase, a GetSettingsUseCase and an UpdateNotificationsSettingsUseCase
 * from their providers and passes them, with the module, to provideViewModel. That static method
 * calls provideNotificationsSettingsViewModel and rejects a null result. The constructor and
 * create only store the providers, so no use case exists until get() runs.
 */
package com.raltalor.android.notifications.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase;
import com.raltalor.android.settings.factory.GetSettingsUseCase;
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsViewModelProvider implements Factory<ViewModel> {
    private final Provider<GetSettingsUseCase> getSettingsUseCaseProvider;
    private final NotificationsSettingsViewModelModule module;
    private final Provider<RegisterFirebaseTokenUseCase> registerFirebaseTokenUseCaseProvider;
    private final Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider;

    /**
     * Provider arguments follow the order token registration, settings read, settings update,
     * which matches create and the module method; the parameters have distinct types, so swapping
     * two of them does not compile.
     */
    public SettingsViewModelProvider(NotificationsSettingsViewModelModule module, Provider<RegisterFirebaseTokenUseCase> registerFirebaseTokenUseCaseProvider, Provider<GetSettingsUseCase> getSettingsUseCaseProvider, Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider) {
        this.module = module;
        this.registerFirebaseTokenUseCaseProvider = registerFirebaseTokenUseCaseProvider;
        this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
        this.updateNotificationsSettingsUseCaseProvider = updateNotificationsSettingsUseCaseProvider;
    }

    public static SettingsViewModelProvider create(NotificationsSettingsViewModelModule module, Provider<RegisterFirebaseTokenUseCase> registerFirebaseTokenUseCaseProvider, Provider<GetSettingsUseCase> getSettingsUseCaseProvider, Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider) {
        return new SettingsViewModelProvider(module, registerFirebaseTokenUseCaseProvider, getSettingsUseCaseProvider, updateNotificationsSettingsUseCaseProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so the
     * failure surfaces at injection rather than later, at first use.
     */
    public static ViewModel provideViewModel(NotificationsSettingsViewModelModule instance, RegisterFirebaseTokenUseCase registerFirebaseTokenUseCase, GetSettingsUseCase getSettingsUseCase, UpdateNotificationsSettingsUseCase updateNotificationsSettingsUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsSettingsViewModel(registerFirebaseTokenUseCase, getSettingsUseCase, updateNotificationsSettingsUseCase));
    }

    @Override
    public ViewModel get() {
        // Every call queries all three providers again.
        return provideViewModel(this.module, this.registerFirebaseTokenUseCaseProvider.get(), this.getSettingsUseCaseProvider.get(), this.updateNotificationsSettingsUseCaseProvider.get());
    }
}
