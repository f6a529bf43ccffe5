/*
 * Fetches the RegisterViewModel for a RegisterActivity from a ViewModelProvider built on the given
 * factory, reusing any stored instance.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.RegisterActivity
import com.raltalor.android.auth.viewmodel.RegisterViewModel

class RegisterViewModelProvider {
    fun createViewModel(factory: ViewModelProvider.Factory, target: RegisterActivity) : RegisterViewModel
   = ViewModelProvider(target, factory).get(RegisterViewModel::class.java)
}
