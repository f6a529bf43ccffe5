/*
 * Takes no input, reads the current session from the session API and returns it converted by
 * mapToDomain. Errors from either step leave buildUseCase.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.domain.model.UserSessionDomain
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class GetSessionUseCase(private val authRepository: SessionApi): SuspendUseCase<UserSessionDomain, Unit>() {
    override suspend fun buildUseCase(parameters: Unit): UserSessionDomain {
        val data = authRepository.getCurrentSession()
        return data.mapToDomain()
    }
}
