/*
 * Fetches the ResetPasswordViewModel for a FinalizeResetPasswordActivity from a ViewModelProvider
 * built on the given factory, reusing any instance stored for that activity.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel

class FinalizeResetPasswordViewModelProvider {
    fun createViewModel(factory: ViewModelProvider.Factory, target: FinalizeResetPasswordActivity) : ResetPasswordViewModel =
            ViewModelProvider(target, factory).get(ResetPasswordViewModel::class.java)
}
