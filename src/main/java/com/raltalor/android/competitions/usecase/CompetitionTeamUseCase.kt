/*
 * Fetches one team of one competition. It passes both ids from the params object straight to the
 * remote source and returns the remote model unchanged, with no mapping or caching.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.CompetitionTeamRemote

class CompetitionTeamUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<CompetitionTeamRemote, CompetitionTeamUseCase.CompetitionTeamParams>() {
    override suspend fun buildUseCase(params: CompetitionTeamParams): CompetitionTeamRemote =
        competitionsRemote.getCompetitionTeam(params.competitionId, params.teamId)

    class CompetitionTeamParams(
        val competitionId: Long,
        val teamId: Long
    )

}
