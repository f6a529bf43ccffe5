/*
 * Builds the profile-update ViewModel from five use cases through
 * UpdateProfileViewModelFactory.create. The constructor, or the static create, records the module
 * and a Provider for each use case. get() resolves all five in parameter order and hands them to
 * provideViewModel, which calls the module and refuses a null result. Nothing is cached, so every
 * get() asks each provider again.
 */
package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.auth.usecase.PasswordResetUseCase;
import com.raltalor.android.settings.factory.UpdateProfileUseCase;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase;
import com.raltalor.android.user.usecase.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the {@link ViewModel}.
 */
public final class UpdateProfileModuleViewModelFactory implements Factory<ViewModel> {

    /**
     * The module does the construction; this class only supplies create's arguments in order.
     */
    private final UpdateProfileViewModelFactory module;

    private final Provider<GetUserWithProfileUseCase> updateProfileInteractorProvider;

    private final Provider<UploadImage> sessionProvider;

    private final Provider<UpdateUserUseCase> validatorProvider;

    private final Provider<UpdateProfileUseCase> mapperProvider;

    private final Provider<PasswordResetUseCase> settingsProvider;

    public UpdateProfileModuleViewModelFactory(
        UpdateProfileViewModelFactory module,
        Provider<GetUserWithProfileUseCase> updateProfileInteractorProvider,
        Provider<UploadImage> sessionProvider,
        Provider<UpdateUserUseCase> validatorProvider,
        Provider<UpdateProfileUseCase> mapperProvider,
        Provider<PasswordResetUseCase> settingsProvider) {

        this.module = module;
        this.updateProfileInteractorProvider = updateProfileInteractorProvider;
        this.sessionProvider = sessionProvider;
        this.validatorProvider = validatorProvider;
        this.mapperProvider = mapperProvider;
        this.settingsProvider = settingsProvider;

    }

    /**
     * The order is positional: user-with-profile, image upload, update-user, update-profile, then
     * password reset, matching the constructor. The five types all differ, so a swapped pair fails
     * to compile.
     */
    public static UpdateProfileModuleViewModelFactory create(
        UpdateProfileViewModelFactory module,
        Provider<GetUserWithProfileUseCase> getUserWithProfileUseCase,
        Provider<UploadImage> uploadImageUseCase,
        Provider<UpdateUserUseCase> updateUserUseCase,
        Provider<UpdateProfileUseCase> updateProfileUseCase,
        Provider<PasswordResetUseCase> passwordResetUseCase) {

        return new UpdateProfileModuleViewModelFactory(
            module, getUserWithProfileUseCase, uploadImageUseCase, updateUserUseCase, updateProfileUseCase, passwordResetUseCase);
    }

    /**
     * Can be used without Provider wrappers when the use cases are already at hand.
     */
    public static ViewModel provideViewModel(
        UpdateProfileViewModelFactory module,
        GetUserWithProfileUseCase updateProfileInteractorProvider,
        UploadImage sessionProvider,
        UpdateUserUseCase validatorProvider,
        UpdateProfileUseCase mapperProvider,
        PasswordResetUseCase settingsProvider) {
        // A null result from create becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.create(updateProfileInteractorProvider, sessionProvider, validatorProvider, mapperProvider, settingsProvider));
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so the providers are queried in field order; a
        // provider that throws stops the later ones and the module call.
        return provideViewModel(
            module,
            updateProfileInteractorProvider.get(),
            sessionProvider.get(),
            validatorProvider.get(),
            mapperProvider.get(),
            settingsProvider.get());
    }
}
