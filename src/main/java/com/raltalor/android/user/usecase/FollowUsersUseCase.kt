/*
 * Follows several users at once by handing the whole list of ids to the remote user source in one
 * call.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote2.UserRemoteDataSource

class FollowUsersUseCase(private val userRepository: UserRemoteDataSource) :
    SuspendUseCase<Unit, List<Int>>() {

    override suspend fun buildUseCase(idSuggestions: List<Int>) {
        userRepository.followUsers(idSuggestions)
    }
}
