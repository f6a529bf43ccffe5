package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class CredentialLoginUseCase(
    private val authRepository: SessionApi
) : SuspendUseCase<Int, CredentialLoginUseCase.CredentialLoginParams>() {

    /**
     * Returns the Int from loginWithEmail as is; this class adds no checks or mapping.
     */
    override suspend fun buildUseCase(params: CredentialLoginParams): Int {
        return authRepository.loginWithEmail(params.usernameOrEmail, params.password)
    }

    class CredentialLoginParams(
        val usernameOrEmail: String,
        val password: String
    )
}
