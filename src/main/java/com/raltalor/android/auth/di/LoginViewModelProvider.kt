package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.LoginActivity
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

class LoginViewModelProvider {
    /**
     * The factory must create SocialLoginViewModel. The instance is scoped to the activity.
     */
    fun createViewModel(factory: ViewModelProvider.Factory, target: LoginActivity) : SocialLoginViewModel =
            ViewModelProvider(target, factory).get(SocialLoginViewModel::class.java)
}
