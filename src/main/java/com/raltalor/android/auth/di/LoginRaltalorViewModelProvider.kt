/*
 * Fetches the LoginViewModel for a LoginRaltalorActivity from a ViewModelProvider built on the
 * given factory, reusing any instance stored for that activity.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.LoginRaltalorActivity
import com.raltalor.android.auth.viewmodel.LoginViewModel

class LoginRaltalorViewModelProvider {
    fun createViewModel(factory: ViewModelProvider.Factory, target: LoginRaltalorActivity) : LoginViewModel =
            ViewModelProvider(target, factory).get(LoginViewModel::class.java)
}
