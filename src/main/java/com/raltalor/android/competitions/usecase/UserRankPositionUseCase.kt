/*
 * Fetches a user's ranking position for a whole competition, or for one round when a round id is
 * given, and maps the remote entry to the domain model. Here mapToDomain receives null for its
 * flag, whereas the ranking page passes the result of an id comparison.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.domain.model.UserRankDomain
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.usecase.mapper.mapToDomain

class UserRankPositionUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<UserRankDomain, UserRankPositionUseCase.UserRankPositionParams>() {
    override suspend fun buildUseCase(params: UserRankPositionParams): UserRankDomain =
        (if (params.roundId == null) competitionsRemote.getRankingPosition(params.competitionId)
        else competitionsRemote.getRoundRankingPosition(params.competitionId, params.roundId))
            .mapToDomain(null)

    class UserRankPositionParams(
        val competitionId: Long,
        val roundId: Long? = null
    )
}
