/*
 * Constructs a ForgotPasswordViewModel from a single ConfirmCodeUseCase and returns it typed only
 * as ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.ConfirmCodeUseCase
import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel

class EmailValidationViewModelFactory {
    fun createViewModel(validateEmailUseCase: ConfirmCodeUseCase) : ViewModel
    {
        return ForgotPasswordViewModel(validateEmailUseCase)
    }
}
