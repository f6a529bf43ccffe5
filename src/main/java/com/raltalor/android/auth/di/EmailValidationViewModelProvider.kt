/*
 * Fetches the ForgotPasswordViewModel for an EmailValidationActivity from a ViewModelProvider
 * built on the given factory, reusing any instance stored for that activity.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.EmailValidationActivity
import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel

class EmailValidationViewModelProvider {
    fun createViewModel(factory: ViewModelProvider.Factory, target: EmailValidationActivity) : ForgotPasswordViewModel =
            ViewModelProvider(target, factory).get(ForgotPasswordViewModel::class.java)
}
