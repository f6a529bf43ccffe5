/*
 * Changes the current user's username. It checks that the name is available, reads the user,
 * copies it with the new name, and sends the update.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.factory.mapping.mapToData as mapUserToData
import com.raltalor.android.factory.mapping.mapToDomain as mapUserToDomain
import com.raltalor.android.user.data.model.UserUpdateData
import com.raltalor.android.user.remote2.UserRemoteDataSource

class UpdateUsernameUseCase(
    private val userRepository: UserRemoteDataSource,
    private val authRepository: SessionApi
) : SuspendUseCase<Unit, String>() {

    override suspend fun buildUseCase(newUsername: String) {
        // The return value is ignored, so only an exception thrown here stops the read and the
        // update that follow.
        authRepository.checkUserNameAvailability(newUsername)
        val userDomain = userRepository.getUser(false).mapUserToDomain()
        val data = userDomain.copy(username = newUsername).mapUserToData()
        // The update payload holds only the new username; the other eight fields are passed as
        // null.
        userRepository.updateUser(data, UserUpdateData(newUsername, null, null, null, null, null, null, null, null))
    }

}
