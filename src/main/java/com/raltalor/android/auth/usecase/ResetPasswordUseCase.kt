package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class ResetPasswordUseCase(private val authRepository: SessionApi) : SuspendUseCase<Unit, ResetPasswordUseCase.ResetPasswordParams>() {
    override suspend fun buildUseCase(parameters: ResetPasswordParams) {
        // The code wins over the email: if both are set, resetPassword runs and the email is ignored.
        // If neither is set, this throws.
        if (parameters.code != null) {
            authRepository.resetPassword(parameters.code, parameters.password)
        } else if (parameters.email != null) {
            authRepository.changePassword(parameters.email, parameters.password)
        } else {
            throw RuntimeException("Invalid parameters for reset password")
        }
    }

    class ResetPasswordParams(
        val password: String,
        val email: String? = null,
        val code: String? = null
    )
}
