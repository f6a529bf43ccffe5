/*
 * Use case with a String input and no result, built on the session API's validateEmailToken, with
 * no handling of its own.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class ConfirmCodeUseCase(private val authRepository: SessionApi): SuspendUseCase<Unit, String>() {
    override suspend fun buildUseCase(parameters: String) {
        // The parameter string goes unchanged to validateEmailToken.
        authRepository.validateEmailToken(parameters)
    }
}
