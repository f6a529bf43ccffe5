/*
 * Produces a ViewModel from a GetSessionUseCase and an AppContextUseCase by passing them to
 * AppVersionViewModelProvider.createViewModel. The constructor and create only store the module
 * and the providers. get() resolves one instance from each provider on every call, in argument
 * order, and delegates to the static provideLoadingViewModel.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.GetSessionUseCase;
import com.raltalor.android.usecase.AppContextUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoadingViewModelFactory implements Factory<ViewModel> {
    private final AppVersionViewModelProvider module;
    private final Provider<GetSessionUseCase> useCase;
    /**
     * Supplies the AppContextUseCase that is handed to createViewModel as its second argument.
     */
    private final Provider<AppContextUseCase> sessionManager;

    public LoadingViewModelFactory(
            AppVersionViewModelProvider module,
            Provider<GetSessionUseCase> useCase,
            Provider<AppContextUseCase> sessionManager) {
        this.module = module;
        this.useCase = useCase;
        this.sessionManager = sessionManager;
    }

    public static LoadingViewModelFactory create(
            AppVersionViewModelProvider module,
            Provider<GetSessionUseCase> useCase,
            Provider<AppContextUseCase> sessionManager) {
        return new LoadingViewModelFactory(module, useCase, sessionManager);
    }

    public static ViewModel provideLoadingViewModel(AppVersionViewModelProvider module, GetSessionUseCase useCase, AppContextUseCase sessionManager) {
        // A null result makes Dagger's Preconditions throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(useCase, sessionManager));
    }

    @Override
    public ViewModel get() {
        return provideLoadingViewModel(module, useCase.get(), sessionManager.get());
    }
}
