package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.data.model.UserSessionData
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.usecase.LoginUseCase.LoginParams

open class RemoteLoginUseCase(private val authRepository: SessionApi) : LoginUseCase() {

    /**
     * Passes every LoginParams field except tokenSecret to loginWithFacebook in this order;
     * nullable values go through unchanged.
     */
    override suspend fun requestSession(params: LoginParams): UserSessionData {
        return authRepository.loginWithFacebook(
            params.token,
            params.country,
            params.email,
            params.birthDate,
            params.commercial,
            params.loginOnly,
            params.allowThirdParties
        )
    }
}
