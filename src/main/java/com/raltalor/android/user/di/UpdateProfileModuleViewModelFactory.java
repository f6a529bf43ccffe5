package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.auth.usecase.PasswordResetUseCase;
import com.raltalor.android.settings.factory.UpdateProfileUseCase;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase;
import com.raltalor.android.user.usecase.UpdateUserUseCase;

import e.b.d_2;
import e.b.h_2;
import g.a.a;

/**
 * Dagger factory for the {@link ViewModel}.
 */
public final class UpdateProfileModuleViewModelFactory implements d_2<ViewModel> {

    private final UpdateProfileViewModelFactory module;

    /**
     * Names are misleading; go by type. In order, these five supply the get-user-with-profile,
     * image upload, update user, update profile and password reset use cases.
     */
    private final a<GetUserWithProfileUseCase> updateProfileInteractorProvider;

    private final a<UploadImage> sessionProvider;

    private final a<UpdateUserUseCase> validatorProvider;

    private final a<UpdateProfileUseCase> mapperProvider;

    /**
     * Holds the PasswordResetUseCase supplier, not settings.
     */
    private final a<PasswordResetUseCase> settingsProvider;

    public UpdateProfileModuleViewModelFactory(
        UpdateProfileViewModelFactory module,
        a<GetUserWithProfileUseCase> updateProfileInteractorProvider,
        a<UploadImage> sessionProvider,
        a<UpdateUserUseCase> validatorProvider,
        a<UpdateProfileUseCase> mapperProvider,
        a<PasswordResetUseCase> settingsProvider) {

        this.module = module;
        this.updateProfileInteractorProvider = updateProfileInteractorProvider;
        this.sessionProvider = sessionProvider;
        this.validatorProvider = validatorProvider;
        this.mapperProvider = mapperProvider;
        this.settingsProvider = settingsProvider;

    }

    /**
     * Parameter names state each supplier's role. Position alone decides which field it lands in.
     */
    public static UpdateProfileModuleViewModelFactory create(
        UpdateProfileViewModelFactory module,
        a<GetUserWithProfileUseCase> getUserWithProfileUseCase,
        a<UploadImage> uploadImageUseCase,
        a<UpdateUserUseCase> updateUserUseCase,
        a<UpdateProfileUseCase> updateProfileUseCase,
        a<PasswordResetUseCase> passwordResetUseCase) {

        return new UpdateProfileModuleViewModelFactory(
            module, getUserWithProfileUseCase, uploadImageUseCase, updateUserUseCase, updateProfileUseCase, passwordResetUseCase);
    }

    /**
     * Arguments reach module.provideViewModel in its declared order. The five types differ, so a
     * reorder is a compile error.
     */
    public static ViewModel provideViewModel(
        UpdateProfileViewModelFactory module,
        GetUserWithProfileUseCase updateProfileInteractorProvider,
        UploadImage sessionProvider,
        UpdateUserUseCase validatorProvider,
        UpdateProfileUseCase mapperProvider,
        PasswordResetUseCase settingsProvider) {
        return h_2.d(module.provideViewModel(updateProfileInteractorProvider, sessionProvider, validatorProvider, mapperProvider, settingsProvider));
    }

    /**
     * Each call queries all five suppliers again, left to right. Nothing is kept between calls.
     */
    @Override
    public ViewModel get() {
        return provideViewModel(
            module,
            updateProfileInteractorProvider.get(),
            sessionProvider.get(),
            validatorProvider.get(),
            mapperProvider.get(),
            settingsProvider.get());
    }
}
