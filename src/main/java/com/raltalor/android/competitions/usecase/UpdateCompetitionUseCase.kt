/*
 * Saves competition settings through the remote source's saveCompetitionSettings, forwarding id,
 * name, code and teamId, and returns Unit.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource

class UpdateCompetitionUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<Unit, UpdateCompetitionUseCase.UpdateCompetitionRequest>() {

    override suspend fun buildUseCase(request: UpdateCompetitionRequest) {
        competitionsRemote.saveCompetitionSettings(
            request.id,
            request.name,
            request.code,
            request.teamId
        )
    }

    /**
     * Only id is required; name, code and teamId default to null, so a request can be built with
     * just the values being changed.
     */
    data class UpdateCompetitionRequest(
        val id: Long,
        val name: String? = null,
        val code: String? = null,
        val teamId: Long? = null
    )
}
