/*
 * Use case with a String input and a Unit result, built on the session API's email availability
 * check. It adds no handling around that call.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class SendVerificationUseCase(private val authRepository: SessionApi): SuspendUseCase<Unit, String>() {
    /**
     * The parameter string goes unchanged to checkEmailAvailability.
     */
    override suspend fun buildUseCase(parameters: String) {
        authRepository.checkEmailAvailability(parameters)
    }
}
