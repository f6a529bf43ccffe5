/*
 * Produces a ViewModel from a ConfirmCodeUseCase by passing it to
 * EmailValidationViewModelFactory.createViewModel. Construction, directly or via create, only
 * stores the module and the provider. get() pulls a use case from the provider on every call and
 * routes it through the static provideResetPasswordViewModel.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.ConfirmCodeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements Factory<ViewModel> {
    private final EmailValidationViewModelFactory module;
    private final Provider<ConfirmCodeUseCase> useCase;

    public ResetPasswordViewModelFactory(EmailValidationViewModelFactory module, Provider<ConfirmCodeUseCase> useCase) {
        this.module = module;
        this.useCase = useCase;
    }

    public static ResetPasswordViewModelFactory create(EmailValidationViewModelFactory module, Provider<ConfirmCodeUseCase> useCase) {
        return new ResetPasswordViewModelFactory(module, useCase);
    }

    public static ViewModel provideResetPasswordViewModel(EmailValidationViewModelFactory module, ConfirmCodeUseCase useCase) {
        // If the module returns null, Dagger's Preconditions throws NullPointerException instead.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(useCase));
    }

    @Override
    public ViewModel get() {
        return provideResetPasswordViewModel(module, useCase.get());
    }
}
