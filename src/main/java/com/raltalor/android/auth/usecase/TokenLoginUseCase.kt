package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.data.model.UserSessionData
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.usecase.LoginUseCase.LoginParams

open class TokenLoginUseCase(private val authRepository: SessionApi) : LoginUseCase() {

    /**
     * tokenSecret must be set for this flow; the !! throws NullPointerException before
     * loginWithTwitter runs if it is null.
     */
    override suspend fun requestSession(params: LoginParams): UserSessionData {
        return authRepository.loginWithTwitter(
            params.token,
            params.tokenSecret!!,
            params.country,
            params.email,
            params.birthDate,
            params.commercial,
            params.loginOnly,
            params.allowThirdParties
        )
    }
}
