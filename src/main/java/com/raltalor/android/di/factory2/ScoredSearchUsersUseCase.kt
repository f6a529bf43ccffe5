/*
 * Runs a scored user search and reduces the result to a plain page of users. buildUseCase spreads
 * the SearchFilter into positional arguments for scoredSearch, then builds a new
 * CursorPaginationRemote whose data holds only each entry's user. Callers therefore get the same
 * result shape as SearchUsersUseCase.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class ScoredSearchUsersUseCase(private val userRepository: UserRemoteDataSource) :
    SuspendUseCase<CursorPaginationRemote<UserSimpleRemote>, SearchFilter>() {

    override suspend fun buildUseCase(params: SearchFilter): CursorPaginationRemote<UserSimpleRemote> {
        // The arguments are positional, so their order must match scoredSearch's parameter list
        // exactly, including the pagination's query and limit.
        val response = userRepository.scoredSearch(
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
        // Drop the scores and keep the users, preserving the cursors
        val users = response.data.map { it.user }
        return CursorPaginationRemote(
            data = users,
            nextCursor = response.nextCursor,
            headCursor = response.headCursor
        )
    }
}
