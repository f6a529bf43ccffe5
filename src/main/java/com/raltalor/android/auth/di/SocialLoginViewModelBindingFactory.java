/*
 * Turns a LoginViewModelFactory module and six use-case providers into a ViewModel. The
 * constructor and create only store them; get resolves the providers and hands the values to the
 * static provideLoginViewModel, which calls module.createViewModel and rejects a null result.
 * Because that static method takes plain values, it can also be called without a factory instance.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.LogoutUseCase;
import com.raltalor.android.auth.usecase.PasswordLoginUseCase;
import com.raltalor.android.auth.usecase.RemoteLoginUseCase;
import com.raltalor.android.auth.usecase.SocialLoginUseCase;
import com.raltalor.android.auth.usecase.TokenLoginUseCase;
import com.raltalor.android.user.usecase.UpdateUsernameUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides an s from LoginViewModelFactory. It combines the password, remote, token and social
 * login use cases, LogoutUseCase, and the UpdateUsernameUseCase that the field preferencesStore
 * supplies.
 */
public final class SocialLoginViewModelBindingFactory implements Factory<ViewModel> {
    /**
     * The module is called afresh on every get; the factory holds no ViewModel of its own.
     */
    private final LoginViewModelFactory module;
    private final Provider<PasswordLoginUseCase> passwordLoginUseCase;
    private final Provider<RemoteLoginUseCase> remoteLoginUseCase;
    private final Provider<TokenLoginUseCase> tokenLoginUseCase;
    private final Provider<SocialLoginUseCase> socialLoginUseCase;
    private final Provider<LogoutUseCase> logoutUseCase;
    private final Provider<UpdateUsernameUseCase> preferencesStore;

    public SocialLoginViewModelBindingFactory(
            LoginViewModelFactory module,
            Provider<PasswordLoginUseCase> passwordLoginUseCase,
            Provider<RemoteLoginUseCase> remoteLoginUseCase,
            Provider<TokenLoginUseCase> tokenLoginUseCase,
            Provider<SocialLoginUseCase> socialLoginUseCase,
            Provider<LogoutUseCase> logoutUseCase,
            Provider<UpdateUsernameUseCase> preferencesStore) {
        // No argument is checked here: a null provider fails only when get calls it, with a
        // NullPointerException.
        this.module = module;
        this.passwordLoginUseCase = passwordLoginUseCase;
        this.remoteLoginUseCase = remoteLoginUseCase;
        this.tokenLoginUseCase = tokenLoginUseCase;
        this.socialLoginUseCase = socialLoginUseCase;
        this.logoutUseCase = logoutUseCase;
        this.preferencesStore = preferencesStore;
    }

    /**
     * create is a static alias for the constructor with the same parameter order; each parameter
     * has its own provider type, so the compiler rejects two providers passed in swapped
     * positions.
     */
    public static SocialLoginViewModelBindingFactory create(
            LoginViewModelFactory module,
            Provider<PasswordLoginUseCase> passwordLoginUseCase,
            Provider<RemoteLoginUseCase> remoteLoginUseCase,
            Provider<TokenLoginUseCase> tokenLoginUseCase,
            Provider<SocialLoginUseCase> socialLoginUseCase,
            Provider<LogoutUseCase> logoutUseCase,
            Provider<UpdateUsernameUseCase> preferencesStore) {
        return new SocialLoginViewModelBindingFactory(
                module, passwordLoginUseCase, remoteLoginUseCase, tokenLoginUseCase, socialLoginUseCase, logoutUseCase, preferencesStore);
    }

    /**
     * Arguments pass to createViewModel in this order: password, remote, token, social, logout,
     * then update-username. A null result throws NullPointerException from
     * checkNotNullFromProvides.
     */
    public static ViewModel provideLoginViewModel(LoginViewModelFactory module, PasswordLoginUseCase passwordLoginUseCase, RemoteLoginUseCase remoteLoginUseCase, TokenLoginUseCase tokenLoginUseCase, SocialLoginUseCase socialLoginUseCase, LogoutUseCase logoutUseCase, UpdateUsernameUseCase preferencesStore) {
        // Whatever createViewModel returns is passed through unchanged, seen only as a ViewModel;
        // null is the only value rejected.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(passwordLoginUseCase, remoteLoginUseCase, tokenLoginUseCase, socialLoginUseCase, logoutUseCase, preferencesStore));
    }

    /**
     * All six providers are resolved on every call, left to right. If any one throws, the module
     * is not called, and nothing is cached between calls.
     */
    @Override
    public ViewModel get() {
        // Each call hands freshly resolved use cases to the module, so if the module builds a new
        // object each time, two calls give two distinct view models.
        return provideLoginViewModel(
                module,
                passwordLoginUseCase.get(),
                remoteLoginUseCase.get(),
                tokenLoginUseCase.get(),
                socialLoginUseCase.get(),
                logoutUseCase.get(),
                preferencesStore.get());
    }
}
