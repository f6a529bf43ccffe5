/*
 * Constructs a SocialLoginViewModel from four login use cases plus a logout use case and a
 * username-update use case, and returns it typed only as ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.LogoutUseCase
import com.raltalor.android.auth.usecase.PasswordLoginUseCase
import com.raltalor.android.auth.usecase.RemoteLoginUseCase
import com.raltalor.android.auth.usecase.SocialLoginUseCase
import com.raltalor.android.auth.usecase.TokenLoginUseCase
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import com.raltalor.android.user.usecase.UpdateUsernameUseCase

class LoginViewModelFactory {
    fun createViewModel(makeLoginGoogleUseCase: PasswordLoginUseCase,
                        makeLoginFacebookUseCase: RemoteLoginUseCase,
                        makeLoginTwitterUseCase: TokenLoginUseCase,
                        makeLoginHuaweiUseCase: SocialLoginUseCase,
                        logoutUseCase: LogoutUseCase,
                        updateUserUserNameUseCase: UpdateUsernameUseCase) : ViewModel
    {

        // Arguments are passed positionally in the same order as this method's parameters, so that
        // order decides which use case fills each SocialLoginViewModel constructor slot and must
        // match it.
        return SocialLoginViewModel(makeLoginGoogleUseCase,
            makeLoginFacebookUseCase,
            makeLoginTwitterUseCase,
            makeLoginHuaweiUseCase,
            logoutUseCase,
            updateUserUserNameUseCase)
    }
}
