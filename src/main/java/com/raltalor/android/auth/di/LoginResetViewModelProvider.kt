/*
 * Constructs a LoginViewModel from a credential-login use case and a password-reset use case,
 * typed only as ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.auth.viewmodel.LoginViewModel

class LoginResetViewModelProvider {
    fun createViewModel(loginUseCase: CredentialLoginUseCase, requestResetPasswordUseCase: PasswordResetUseCase) : ViewModel
    {

        // Order matters here: the login use case fills the first constructor slot and the reset
        // use case the second.
        return LoginViewModel(loginUseCase, requestResetPasswordUseCase)
    }
}
