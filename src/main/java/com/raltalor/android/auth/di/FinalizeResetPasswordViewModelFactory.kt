/*
 * Constructs a ResetPasswordViewModel from a ResetPasswordUseCase and returns it typed only as
 * ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.ResetPasswordUseCase
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel

class FinalizeResetPasswordViewModelFactory {
    fun createViewModel(resetPasswordUseCase: ResetPasswordUseCase): ViewModel {
        return ResetPasswordViewModel(resetPasswordUseCase)
    }
}
