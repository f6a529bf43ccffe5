/*
 * Fetches recommended users by passing the Int parameter as the only argument to getRecommended on
 * UserRemoteDataSource and returning that list unchanged, with no further processing.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class RecommendedUsersUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<List<UserSimpleRemote>, Int>() {

    override suspend fun buildUseCase(params: Int): List<UserSimpleRemote> {
        return userRepository.getRecommended(params)
    }
}
