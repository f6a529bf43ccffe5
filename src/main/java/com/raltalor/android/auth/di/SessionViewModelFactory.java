/*
 * Produces a ViewModel from a UserBasicUseCase, a ResetPasswordUseCase and a PasswordResetUseCase,
 * passed in that order to ChangePasswordViewModelFactory.createViewModel. Construction, directly
 * or via create, only stores the module and the three providers. get() resolves each provider on
 * every call and delegates to the static provideSessionViewModel, which enforces a non-null
 * result.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.PasswordResetUseCase;
import com.raltalor.android.auth.usecase.ResetPasswordUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionViewModelFactory implements Factory<ViewModel> {
    private final ChangePasswordViewModelFactory module;
    /**
     * apiClient supplies the UserBasicUseCase, profileUseCase the ResetPasswordUseCase and
     * sessionUseCase the PasswordResetUseCase. The last two types have similar names, so wire them
     * by type.
     */
    private final Provider<UserBasicUseCase> apiClient;
    private final Provider<ResetPasswordUseCase> profileUseCase;
    private final Provider<PasswordResetUseCase> sessionUseCase;

    public SessionViewModelFactory(
            ChangePasswordViewModelFactory module,
            Provider<UserBasicUseCase> apiClient,
            Provider<ResetPasswordUseCase> profileUseCase,
            Provider<PasswordResetUseCase> sessionUseCase) {
        this.module = module;
        this.apiClient = apiClient;
        this.profileUseCase = profileUseCase;
        this.sessionUseCase = sessionUseCase;
    }

    public static SessionViewModelFactory create(
            ChangePasswordViewModelFactory module,
            Provider<UserBasicUseCase> apiClient,
            Provider<ResetPasswordUseCase> profileUseCase,
            Provider<PasswordResetUseCase> sessionUseCase) {
        return new SessionViewModelFactory(module, apiClient, profileUseCase, sessionUseCase);
    }

    public static ViewModel provideSessionViewModel(ChangePasswordViewModelFactory module, UserBasicUseCase apiClient, ResetPasswordUseCase profileUseCase, PasswordResetUseCase sessionUseCase) {
        // A null from createViewModel makes Dagger's Preconditions throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(apiClient, profileUseCase, sessionUseCase));
    }

    @Override
    public ViewModel get() {
        // Providers are resolved left to right; an exception from one stops the rest, and no view
        // model is created.
        return provideSessionViewModel(module, apiClient.get(), profileUseCase.get(), sessionUseCase.get());
    }
}
