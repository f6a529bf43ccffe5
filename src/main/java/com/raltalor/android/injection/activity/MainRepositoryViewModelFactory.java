/*
 * Builds the login ViewModel and returns it as a plain ViewModel. It collects five use cases from
 * their providers and passes them to the module's provideLoginViewModel. The order is
 * UserBasicUseCase, LogoutUseCase, RequestEmailValidationUseCase, RegisterFirebaseTokenUseCase,
 * SetupAccountUseCase. get and create both lead to the static provideViewModel, which also checks
 * the result for null.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.LogoutUseCase;
import com.raltalor.android.auth.usecase.RequestEmailValidationUseCase;
import com.raltalor.android.auth.usecase.SetupAccountUseCase;
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class MainRepositoryViewModelFactory implements Factory<ViewModel> {
    private final LoginViewModelModule module;
    /**
     * Supplies the UserBasicUseCase, the first argument to provideLoginViewModel.
     */
    private final Provider<UserBasicUseCase> repositoryProvider;
    /**
     * Supplies the LogoutUseCase, the second argument.
     */
    private final Provider<LogoutUseCase> userStoreProvider;
    /**
     * Supplies the RequestEmailValidationUseCase, the third argument.
     */
    private final Provider<RequestEmailValidationUseCase> sessionStoreProvider;
    /**
     * Supplies the RegisterFirebaseTokenUseCase, the fourth argument.
     */
    private final Provider<RegisterFirebaseTokenUseCase> cacheProvider;
    /**
     * Supplies the SetupAccountUseCase, the fifth argument.
     */
    private final Provider<SetupAccountUseCase> preferencesProvider;

    public MainRepositoryViewModelFactory(LoginViewModelModule module, Provider<UserBasicUseCase> repositoryProvider, Provider<LogoutUseCase> userStoreProvider, Provider<RequestEmailValidationUseCase> sessionStoreProvider, Provider<RegisterFirebaseTokenUseCase> cacheProvider, Provider<SetupAccountUseCase> preferencesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MainRepositoryViewModelFactory create(LoginViewModelModule module, Provider<UserBasicUseCase> repositoryProvider, Provider<LogoutUseCase> userStoreProvider, Provider<RequestEmailValidationUseCase> sessionStoreProvider, Provider<RegisterFirebaseTokenUseCase> cacheProvider, Provider<SetupAccountUseCase> preferencesProvider) {
        return new MainRepositoryViewModelFactory(module, repositoryProvider, userStoreProvider, sessionStoreProvider, cacheProvider, preferencesProvider);
    }

    public static ViewModel provideViewModel(LoginViewModelModule instance, UserBasicUseCase repository, LogoutUseCase userStore, RequestEmailValidationUseCase sessionStore, RegisterFirebaseTokenUseCase cache, SetupAccountUseCase preferences) {
        // Passes the five use cases through unchanged; a null from the module throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLoginViewModel(repository, userStore, sessionStore, cache, preferences));
    }

    @Override
    public ViewModel get() {
        // All five providers are read on each call, left to right in field order, before the
        // module is called.
        return provideViewModel(module, repositoryProvider.get(), userStoreProvider.get(), sessionStoreProvider.get(), cacheProvider.get(), preferencesProvider.get());
    }

}
