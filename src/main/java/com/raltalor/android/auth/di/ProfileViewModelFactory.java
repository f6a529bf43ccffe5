/*
 * Produces a ViewModel from a single ResetPasswordUseCase by passing it to
 * FinalizeResetPasswordViewModelFactory.createViewModel. The constructor and create only keep the
 * module and the provider. get() fetches a use case from the provider on every call and goes
 * through the static provideProfileViewModel.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.ResetPasswordUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<ViewModel> {
    private final FinalizeResetPasswordViewModelFactory module;
    private final Provider<ResetPasswordUseCase> useCase;

    public ProfileViewModelFactory(
            FinalizeResetPasswordViewModelFactory module,
            Provider<ResetPasswordUseCase> useCase) {
        this.module = module;
        this.useCase = useCase;
    }

    public static ProfileViewModelFactory create(
            FinalizeResetPasswordViewModelFactory module,
            Provider<ResetPasswordUseCase> useCase) {
        return new ProfileViewModelFactory(module, useCase);
    }

    public static ViewModel provideProfileViewModel(FinalizeResetPasswordViewModelFactory module, ResetPasswordUseCase useCase) {
        // A null returned by the module is rejected with a NullPointerException from Dagger's
        // Preconditions.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(useCase));
    }

    @Override
    public ViewModel get() {
        return provideProfileViewModel(module, useCase.get());
    }
}
