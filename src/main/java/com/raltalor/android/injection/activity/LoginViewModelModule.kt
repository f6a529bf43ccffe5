/*
 * Assembles an AccountViewModel from five use cases (user basic info, logout, email validation
 * request, Firebase token registration and account setup) and exposes it to Dagger as a plain
 * ViewModel.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.LogoutUseCase
import com.raltalor.android.auth.usecase.RequestEmailValidationUseCase
import com.raltalor.android.auth.usecase.SetupAccountUseCase
import com.raltalor.android.common.presentation.AccountViewModel
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class LoginViewModelModule {

    /**
     * Arguments are passed by position, so their order must match the AccountViewModel
     * constructor; the parameter named stopLoginAs is the SetupAccountUseCase.
     */
    @Provides
    fun provideLoginViewModel(
        getUserBasicInfoUseCase: UserBasicUseCase,
        logoutUseCase: LogoutUseCase,
        requestEmailValidation: RequestEmailValidationUseCase,
        registerFirebaseTokenUseCase: RegisterFirebaseTokenUseCase,
        stopLoginAs: SetupAccountUseCase
    ): ViewModel = AccountViewModel(
        getUserBasicInfoUseCase,
        logoutUseCase,
        requestEmailValidation,
        registerFirebaseTokenUseCase,
        stopLoginAs
    )
}
