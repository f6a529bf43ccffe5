/*
 * Builds a ViewModel from a GetUsersManagedUseCase and a SessionSetupUseCase through
 * UsersManagedViewModelFactory.create. Both providers are stored once at construction. Each get()
 * resolves them in that order and passes them, with the module, to provideViewModel, which rejects
 * a null result.
 */
package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.auth.usecase.SessionSetupUseCase;
import com.raltalor.android.user.usecase.GetUsersManagedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the {@link ViewModel}.
 */
public final class PresentationViewModelFactory implements Factory<ViewModel> {

    private final UsersManagedViewModelFactory module;

    private final Provider<GetUsersManagedUseCase> contentInteractorProvider;

    private final Provider<SessionSetupUseCase> sessionRepositoryProvider;

    public PresentationViewModelFactory(
        UsersManagedViewModelFactory module,
        Provider<GetUsersManagedUseCase> contentInteractorProvider,
        Provider<SessionSetupUseCase> sessionRepositoryProvider) {

        this.module = module;
        this.contentInteractorProvider = contentInteractorProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;

    }

    /**
     * Static counterpart of the constructor, taking the module and both providers in the same
     * order.
     */
    public static PresentationViewModelFactory create(
        UsersManagedViewModelFactory module,
        Provider<GetUsersManagedUseCase> getUsersManagedUseCase,
        Provider<SessionSetupUseCase> sessionSetupUseCase) {

        return new PresentationViewModelFactory(
            module, getUsersManagedUseCase, sessionSetupUseCase);
    }

    public static ViewModel provideViewModel(
        UsersManagedViewModelFactory module,
        GetUsersManagedUseCase contentInteractorProvider,
        SessionSetupUseCase sessionRepositoryProvider) {
        // Throws a NullPointerException here if the module's create returns null.
        return Preconditions.checkNotNullFromProvides(module.create(contentInteractorProvider, sessionRepositoryProvider));
    }

    @Override
    public ViewModel get() {
        // Both providers are queried on every call, so repeated get() calls may give separate
        // instances unless the module or the providers reuse them.
        return provideViewModel(
            module,
            contentInteractorProvider.get(),
            sessionRepositoryProvider.get());
    }
}
