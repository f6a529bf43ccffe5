/*
 * Sends the request's fields to the remote source's createCompetition call and turns the returned
 * remote model into a CompetitionDomain with mapToDomain.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.domain.model.CompetitionDomain
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.usecase.mapper.mapToDomain

class GetCompetitionUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<CompetitionDomain, GetCompetitionUseCase.CompetitionRequest>() {

    /**
     * mapToDomain is called here without the three user-derived flags that
     * GetCompetitionDetailsUseCase passes.
     */
    override suspend fun buildUseCase(request: CompetitionRequest) = competitionsRemote
        .createCompetition(
            request.id,
            request.name,
            request.code,
            request.startDate,
            request.endDate
        ).mapToDomain()

    data class CompetitionRequest(
        val id: Long,
        val name: String,
        val code: String?,
        val startDate: Long?,
        val endDate: Long?
    )
}
