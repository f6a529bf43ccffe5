/*
 * Loads one page of competitions. The Pagination params supply page and pageSize, which go
 * straight to the remote source, and its paginated remote result is returned as is without domain
 * mapping.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.CompetitionRemote

class CompetitionsUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<SimplePaginationRemote<CompetitionRemote>, Pagination>() {

    override suspend fun buildUseCase(params: Pagination): SimplePaginationRemote<CompetitionRemote> =
        competitionsRemote.getAllCompetitions(params.page, params.pageSize)
}
