/*
 * Creates an account by passing RegisterParams to SessionApi.createAccount and returns its Int
 * unchanged, with no validation or mapping here.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase
import java.util.Date

open class RegisterUseCase(
    private val authRepository: SessionApi
) : SuspendUseCase<Int, RegisterUseCase.RegisterParams>() {

    override suspend fun buildUseCase(params: RegisterParams): Int {
        // The argument order differs from the field order in RegisterParams (email comes before
        // password here), so keep the two matched when either changes.
        return authRepository.createAccount(
            params.username,
            params.email,
            params.password,
            params.country,
            params.birthDate,
            params.commercial,
            params.allowThirdParties
        )
    }

    class RegisterParams(
        val username: String,
        val password: String,
        val email: String,
        val country: String,
        val birthDate: Date,
        val commercial: Boolean,
        val allowThirdParties: Boolean
    )
}
