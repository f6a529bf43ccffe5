/*
 * Blocks a user by passing the given id straight to the remote user source; nothing is returned.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote2.UserRemoteDataSource

class BlockUserUseCase(private val userRepository: UserRemoteDataSource) :
    SuspendUseCase<Unit, Int>() {

    override suspend fun buildUseCase(userId: Int) {
        userRepository.blockUser(userId)
    }

}
