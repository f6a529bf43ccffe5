package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class PasswordResetUseCase(
    private val authRepository: SessionApi
) : SuspendUseCase<Unit, String>() {

    /**
     * The string goes to sendPasswordReset unchanged, without any validation here.
     */
    override suspend fun buildUseCase(params: String) {
        authRepository.sendPasswordReset(params)
    }
}
