package com.raltalor.android.di.factory2

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class PopularUsersUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<List<UserSimpleRemote>, PopularUsersUseCase.PopularUsersParams>() {

    override suspend fun buildUseCase(params: PopularUsersParams): List<UserSimpleRemote> {
        return userRepository.getPopular(
            params.limit,
            params.sportIds,
            params.strict
        )
    }

    /**
     * Only limit is required; sportIds defaults to an empty list and strict to null, and both
     * go to getPopular unchanged.
     */
    class PopularUsersParams(
        val limit: Int,
        val sportIds: List<Int> = emptyList(),
        val strict: Boolean? = null
    )
}
