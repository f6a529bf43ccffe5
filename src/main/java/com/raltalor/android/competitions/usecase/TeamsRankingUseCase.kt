/*
 * Fetches the ranking of all teams in a competition by forwarding the competition id and the
 * nullable round id to the remote source, returning its list of remote rank entries unchanged.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.TeamRankRemote

class TeamsRankingUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<List<TeamRankRemote>, TeamsRankingUseCase.TeamsRankingParams>() {
    override suspend fun buildUseCase(params: TeamsRankingParams): List<TeamRankRemote> =
        competitionsRemote.getTeamsRanking(params.competitionId, params.roundId)

    class TeamsRankingParams(
        val competitionId: Long,
        val roundId: Long?
    )
}
