/*
 * Fetches a team's profit rank entry for a competition by passing the competition, team and
 * optional round ids unchanged to the remote source. A null roundId is forwarded as is, with no
 * default applied.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.TeamRankRemote

class TeamProfitUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<TeamRankRemote, TeamProfitUseCase.TeamProfitParams>() {

    override suspend fun buildUseCase(params: TeamProfitParams): TeamRankRemote =
        competitionsRemote.getTeamProfit(params.competitionId, params.teamId, params.roundId)

    class TeamProfitParams(
        val competitionId: Long,
        val teamId: Long,
        val roundId: Long?
    )
}
