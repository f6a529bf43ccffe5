/*
 * Follows or unfollows a single user through the remote user source. A flag carried in the request
 * picks which of the two calls is made.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote2.UserRemoteDataSource

class FollowUserUseCase(private val userRepository: UserRemoteDataSource) :
    SuspendUseCase<Unit, FollowUserUseCase.FollowRequest>() {

    override suspend fun buildUseCase(request: FollowRequest) {
        // For example, FollowRequest(false, 7) takes the else branch and calls unfollow(7).
        if (request.follow) {
            userRepository.follow(request.userId)
        } else {
            userRepository.unfollow(request.userId)
        }
    }

    class FollowRequest(val follow: Boolean, val userId: Int)
}
