/*
 * Use case with a String input and no result, built on the session API's user-name availability
 * check. It adds no handling around that call.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class ValidateTokenUseCase(private val authRepository: SessionApi): SuspendUseCase<Unit, String>() {
    override suspend fun buildUseCase(parameters: String) {
        // The parameter string goes unchanged to checkUserNameAvailability.
        authRepository.checkUserNameAvailability(parameters)
    }
}
