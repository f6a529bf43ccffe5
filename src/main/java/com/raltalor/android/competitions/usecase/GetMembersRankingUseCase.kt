/*
 * Fetches the ranking of team members for one competition and team from the remote source and
 * returns the remote models as they come, with no mapping.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.TeamMemberRankRemote

class GetMembersRankingUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<List<TeamMemberRankRemote>, GetMembersRankingUseCase.MembersRankingRequest>() {

    override suspend fun buildUseCase(request: MembersRankingRequest) =
        competitionsRemote.getMembersRanking(
            request.competitionId,
            request.teamId,
            request.seasonId
        )

    /**
     * seasonId is optional; as a plain class, not a data class, two requests with equal fields are
     * not equal.
     */
    class MembersRankingRequest(
        val competitionId: Long,
        val teamId: Long,
        val seasonId: Long?
    )
}
