/*
 * Builds one page of user rankings as domain models and marks the row that belongs to the fetched
 * user. The user and the ranking page are both fetched, joined by combine, and taken once with
 * first, which yields a single result. Which remote ranking call runs depends on whether a round
 * id is given.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.domain.model.SimplePaginationDomain
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.domain.model.UserRankDomain
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.usecase.mapper.mapToDomain
import com.raltalor.android.user.remote2.UserRemoteDataSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * A row is flagged as the current user's by comparing it with the fetched user's id.
 */
class UserRankPageUseCase(
    private val userRepository: UserRemoteDataSource,
    private val competitionsRemote: CompetitionRemoteSource
) :
    SuspendUseCase<SimplePaginationDomain<UserRankDomain>, UserRankPageUseCase.UserRankPageParams>() {
    /**
     * Both suspend calls run eagerly, one after the other, while the flowOf arguments are
     * evaluated. Each flow then holds one value, so combine emits exactly one pair and first
     * returns it.
     */
    override suspend fun buildUseCase(params: UserRankPageParams): SimplePaginationDomain<UserRankDomain> =
        flowOf(userRepository.getUser(false))
            .combine(
                flowOf(
                    if (params.roundId == null) competitionsRemote.getRanking(
                        params.competitionId,
                        params.teamId,
                        params.skip / params.numberOfItems,
                        params.numberOfItems
                    )
                    else competitionsRemote.getRoundRanking(
                        params.competitionId,
                        params.roundId,
                        params.teamId,
                        params.skip / params.numberOfItems,
                        params.numberOfItems
                    )
                )
            ) { user, data ->
                SimplePaginationDomain(
                    data.data.map { userRank ->
                        userRank.mapToDomain(user.id == userRank.user.id)
                    },
                    data.moreItems
                )
            }
            .first()

    /**
     * A null roundId requests the whole competition's ranking; otherwise only that round. skip
     * over numberOfItems gives the page index.
     */
    class UserRankPageParams(
        val competitionId: Long,
        val roundId: Long?,
        val teamId: Long?,
        val numberOfItems: Int,
        val skip: Int,
    )
}
