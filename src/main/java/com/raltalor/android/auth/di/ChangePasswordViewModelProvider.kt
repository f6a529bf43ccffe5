/*
 * Fetches the ChangePasswordViewModel for a ChangePasswordActivity from a ViewModelProvider built
 * on the given factory, reusing any instance stored for that activity.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.ChangePasswordActivity
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel

class ChangePasswordViewModelProvider {
    fun createViewModel(factory: ViewModelProvider.Factory, target: ChangePasswordActivity) : ChangePasswordViewModel =
            ViewModelProvider(target, factory).get(ChangePasswordViewModel::class.java)
}
