/*
 * Forwards the fields of a CreateCompetitionRequest to the remote source's updateCompetition call
 * and returns Unit, so callers learn only that it completed or threw.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource

class CreateCompetitionUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<Unit, CreateCompetitionUseCase.CreateCompetitionRequest>() {

    override suspend fun buildUseCase(request: CreateCompetitionRequest) {
        competitionsRemote.updateCompetition(
            request.id,
            request.name,
            request.code,
            request.startDate,
            request.endDate
        )
    }

    /**
     * code, startDate and endDate may be null and are passed through unchanged; only id and name
     * are required.
     */
    data class CreateCompetitionRequest(
        val id: Long,
        val name: String,
        val code: String?,
        val startDate: Long?,
        val endDate: Long?
    )
}
