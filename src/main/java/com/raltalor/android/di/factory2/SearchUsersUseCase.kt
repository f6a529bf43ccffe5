/*
 * Runs a user search by spreading the SearchFilter into the nine positional arguments of search,
 * including the pagination's query and limit, and returns the remote page as it comes back.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class SearchUsersUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<CursorPaginationRemote<UserSimpleRemote>, SearchFilter>() {

    override suspend fun buildUseCase(params: SearchFilter): CursorPaginationRemote<UserSimpleRemote> {
        // Unlike ScoredSearchUsersUseCase, nothing is remapped here, so the cursors and the user
        // order come straight from the data source.
        return userRepository.search(
            params.query,
            params.enabled,
            params.pagination.query,
            params.pagination.limit,
            params.countryCodes,
            params.sportIds,
            params.minValue,
            params.maxValue,
            params.step
        )
    }
}
