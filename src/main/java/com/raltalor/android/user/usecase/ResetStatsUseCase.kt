/*
 * Asks UserRemoteDataSource to reset stats and returns Unit; nothing is read back, and errors are
 * not caught here.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase

open class ResetStatsUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun buildUseCase(params: Unit) {
        userRepository.resetStats()
    }
}
