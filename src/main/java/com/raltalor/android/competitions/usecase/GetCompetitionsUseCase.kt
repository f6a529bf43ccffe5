package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.domain.model.SimplePaginationDomain
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.domain.model.CompetitionDomain
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote
import com.raltalor.android.competitions.usecase.mapper.mapCompetitionsToDomain

/**
 * Loads one page of competitions from the remote source and returns it as domain models. The class
 * is open so it can be subclassed.
 */
open class GetCompetitionsUseCase(private val competitionsRemote: CompetitionRemoteSource)
    : SuspendUseCase<SimplePaginationDomain<CompetitionDomain>, GetCompetitionsUseCase.CompetitionsRequest>() {

    /**
     * competitionType defaults to null. It is passed to every listing except the participating
     * one.
     */
    class CompetitionsRequest(
            val pagination: Pagination,
            val participating: Boolean,
            val finished:  Boolean,
            val custom: Boolean,
            val competitionType: CompetitionTypeRemote? = null
    )

    override suspend fun buildUseCase(params: CompetitionsRequest): SimplePaginationDomain<CompetitionDomain> {
        val pagination = params.pagination
        val type = params.competitionType
        // The first matching flag picks the remote listing; otherwise the ongoing competitions are loaded
        val competitions = when {
                // This listing takes no type, so competitionType is dropped when participating is
                // the deciding flag.
                params.participating -> competitionsRemote.getCompetitionsPage(pagination.page, pagination.pageSize)
                params.finished -> competitionsRemote.getCompetitionsByType(pagination.page, pagination.pageSize, type)
                params.custom -> competitionsRemote.getUpcomingCompetitions(pagination.page, pagination.pageSize, type)
                else -> competitionsRemote.getOngoingCompetitions(pagination.page, pagination.pageSize, type)
            }

        /**
         * Only the items are converted. The remote moreItems flag is copied unchanged.
         */
        return competitions.mapCompetitionsToDomain()
    }
}
