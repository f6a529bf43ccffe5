/*
 * Produces a ViewModel from four use cases: a RegisterUseCase, a ValidateTokenUseCase, a
 * SendVerificationUseCase and a CountriesUseCase, passed in that order to
 * RegisterViewModelFactory.createViewModel. The constructor and create only store the module and
 * the four providers. get() resolves each provider once per call and delegates to the static
 * provideChangePasswordViewModel, which applies the non-null check.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.usecase.RegisterUseCase;
import com.raltalor.android.auth.usecase.SendVerificationUseCase;
import com.raltalor.android.auth.usecase.ValidateTokenUseCase;
import com.raltalor.android.usecase.CountriesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterViewModelBindingFactory implements Factory<ViewModel> {
    private final RegisterViewModelFactory module;
    /**
     * loginUseCase supplies the RegisterUseCase, registerUseCase the ValidateTokenUseCase,
     * changePasswordUseCase the SendVerificationUseCase and connectivityMonitor the
     * CountriesUseCase; go by the types when wiring these.
     */
    private final Provider<RegisterUseCase> loginUseCase;
    private final Provider<ValidateTokenUseCase> registerUseCase;
    private final Provider<SendVerificationUseCase> changePasswordUseCase;
    private final Provider<CountriesUseCase> connectivityMonitor;

    public RegisterViewModelBindingFactory(
            RegisterViewModelFactory module,
            Provider<RegisterUseCase> loginUseCase,
            Provider<ValidateTokenUseCase> registerUseCase,
            Provider<SendVerificationUseCase> changePasswordUseCase,
            Provider<CountriesUseCase> connectivityMonitor) {
        this.module = module;
        this.loginUseCase = loginUseCase;
        this.registerUseCase = registerUseCase;
        this.changePasswordUseCase = changePasswordUseCase;
        this.connectivityMonitor = connectivityMonitor;
    }

    public static RegisterViewModelBindingFactory create(
            RegisterViewModelFactory module,
            Provider<RegisterUseCase> loginUseCase,
            Provider<ValidateTokenUseCase> registerUseCase,
            Provider<SendVerificationUseCase> changePasswordUseCase,
            Provider<CountriesUseCase> connectivityMonitor) {
        return new RegisterViewModelBindingFactory(
                module, loginUseCase, registerUseCase, changePasswordUseCase, connectivityMonitor);
    }

    public static ViewModel provideChangePasswordViewModel(RegisterViewModelFactory module, RegisterUseCase loginUseCase, ValidateTokenUseCase registerUseCase,  SendVerificationUseCase changePasswordUseCase, CountriesUseCase connectivityMonitor) {
        // The argument order follows createViewModel's parameters; a null result makes Dagger's
        // Preconditions throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(loginUseCase, registerUseCase, changePasswordUseCase, connectivityMonitor));
    }

    @Override
    public ViewModel get() {
        // Providers are asked left to right, so if one throws, the ones after it are never called
        // and no view model is built.
        return provideChangePasswordViewModel(module, loginUseCase.get(), registerUseCase.get(), changePasswordUseCase.get(), connectivityMonitor.get());
    }
}
