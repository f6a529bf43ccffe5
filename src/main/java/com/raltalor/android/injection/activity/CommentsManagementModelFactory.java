/*
 * Builds the comments-settings ViewModel and returns it as a plain ViewModel. It takes a
 * GetSettingsUseCase and a CommentsSettingsUseCase from their providers and passes them to the
 * module's provideCommentsSettingsViewModel. get and any direct caller go through the static
 * provideViewModel, which holds both the module call and its null check.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.settings.factory.CommentsSettingsUseCase;
import com.raltalor.android.settings.factory.GetSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class CommentsManagementModelFactory implements Factory<ViewModel> {
    /**
     * Module whose provide method builds the ViewModel; it is kept for the life of this factory.
     */
    private final CommentsSettingsViewModelModule module;
    /**
     * Supplies the GetSettingsUseCase, the first argument to the module method.
     */
    private final Provider<GetSettingsUseCase> presenterProvider;
    /**
     * Supplies the CommentsSettingsUseCase, the second argument.
     */
    private final Provider<CommentsSettingsUseCase> interactorProvider;

    public CommentsManagementModelFactory(CommentsSettingsViewModelModule module, Provider<GetSettingsUseCase> presenterProvider, Provider<CommentsSettingsUseCase> interactorProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
    }

    public static CommentsManagementModelFactory create(CommentsSettingsViewModelModule module, Provider<GetSettingsUseCase> presenterProvider, Provider<CommentsSettingsUseCase> interactorProvider) {
        return new CommentsManagementModelFactory(module, presenterProvider, interactorProvider);
    }

    public static ViewModel provideViewModel(CommentsSettingsViewModelModule instance, GetSettingsUseCase presenter, CommentsSettingsUseCase interactor) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideCommentsSettingsViewModel(presenter, interactor));
    }

    @Override
    public ViewModel get() {
        // Each call reads both providers again and asks the module again; this class keeps no
        // instance between calls.
        return provideViewModel(module, presenterProvider.get(), interactorProvider.get());
    }

}
