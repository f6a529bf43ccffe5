/*
 * Fetches one page from CompetitionRemoteSource.getMyCompetitions, passing the Pagination's page
 * and pageSize through unchanged.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.SimpleCompetitionRemote

open class GetMyCompetitionsUseCase(private val competitionsRemote: CompetitionRemoteSource)
    : SuspendUseCase<SimplePaginationRemote<SimpleCompetitionRemote>, Pagination>() {

    override suspend fun buildUseCase(params: Pagination): SimplePaginationRemote<SimpleCompetitionRemote> {
        // The remote SimplePaginationRemote is returned as is. Unlike GetCompetitionsUseCase, no
        // mapCompetitionsToDomain step runs, so callers receive remote types.
        return competitionsRemote.getMyCompetitions(params.page, params.pageSize)
    }
}
