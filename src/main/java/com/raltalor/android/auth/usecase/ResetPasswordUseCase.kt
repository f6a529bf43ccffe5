package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class ResetPasswordUseCase(private val authRepository: SessionApi) : SuspendUseCase<Unit, ResetPasswordUseCase.ResetPasswordParams>() {
    override suspend fun buildUseCase(parameters: ResetPasswordParams) {
        // The code wins: if both are set, resetPassword runs and the current password is ignored.
        // If neither is set, this throws.
        if (parameters.code != null) {
            authRepository.resetPassword(parameters.code, parameters.password)
        } else if (parameters.currentPassword != null) {
            authRepository.changePassword(parameters.currentPassword, parameters.password)
        } else {
            throw RuntimeException("Invalid parameters for reset password")
        }
    }

    class ResetPasswordParams(
        val password: String,
        val currentPassword: String? = null,
        val code: String? = null
    )
}
