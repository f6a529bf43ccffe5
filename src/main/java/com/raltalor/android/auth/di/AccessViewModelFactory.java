/*
 * Produces a ViewModel, typed only as the ViewModel base class, from a CredentialLoginUseCase and
 * a PasswordResetUseCase. The constructor and create only store the module and the two providers,
 * so nothing is resolved at construction. get() pulls one instance from each provider on every
 * call and routes them through the static provideAccessViewModel.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.CredentialLoginUseCase;
import com.raltalor.android.auth.usecase.PasswordResetUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessViewModelFactory implements Factory<ViewModel> {
    private final LoginResetViewModelProvider module;
    private final Provider<CredentialLoginUseCase> useCase;
    /**
     * Supplies the PasswordResetUseCase that is passed to createViewModel as its second argument.
     */
    private final Provider<PasswordResetUseCase> sessionStore;

    public AccessViewModelFactory(
            LoginResetViewModelProvider module,
            Provider<CredentialLoginUseCase> useCase,
            Provider<PasswordResetUseCase> sessionStore) {
        this.module = module;
        this.useCase = useCase;
        this.sessionStore = sessionStore;
    }

    public static AccessViewModelFactory create(
            LoginResetViewModelProvider module,
            Provider<CredentialLoginUseCase> useCase,
            Provider<PasswordResetUseCase> sessionStore) {
        return new AccessViewModelFactory(module, useCase, sessionStore);
    }

    public static ViewModel provideAccessViewModel(LoginResetViewModelProvider module, CredentialLoginUseCase useCase, PasswordResetUseCase sessionStore) {
        // Throws NullPointerException from Dagger's Preconditions if the module's createViewModel
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(useCase, sessionStore));
    }

    @Override
    public ViewModel get() {
        return provideAccessViewModel(module, useCase.get(), sessionStore.get());
    }
}
