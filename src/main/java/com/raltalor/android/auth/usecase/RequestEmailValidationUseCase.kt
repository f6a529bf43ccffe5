/*
 * Calls SessionApi.requestEmailValidation with no arguments; the Unit param is ignored and nothing
 * is returned.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class RequestEmailValidationUseCase(
    private val authRepository: SessionApi
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun buildUseCase(params: Unit) {
        authRepository.requestEmailValidation()
    }
}
