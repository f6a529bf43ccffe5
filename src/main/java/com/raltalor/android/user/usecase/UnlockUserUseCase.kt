/*
 * Unlocks the user with the given id through UserRemoteDataSource, passing the Int unchanged and
 * returning nothing.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase

open class UnlockUserUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<Unit, Int>() {

    override suspend fun buildUseCase(userId: Int) {
        userRepository.unlockUser(userId)
    }
}
