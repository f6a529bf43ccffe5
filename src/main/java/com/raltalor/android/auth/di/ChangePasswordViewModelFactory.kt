/*
 * Constructs a ChangePasswordViewModel by passing three use cases straight through and returns it
 * typed only as ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.auth.usecase.ResetPasswordUseCase
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel
import com.raltalor.android.user.usecase.UserBasicUseCase

class ChangePasswordViewModelFactory {
    fun createViewModel(getUserBasicInfoUseCase: UserBasicUseCase, resetPasswordUseCase: ResetPasswordUseCase, requestResetPasswordUseCase: PasswordResetUseCase) : ViewModel {
        // Arguments go positionally, so their order here must match the ChangePasswordViewModel
        // constructor.
        return ChangePasswordViewModel(getUserBasicInfoUseCase, resetPasswordUseCase, requestResetPasswordUseCase)
    }
}
