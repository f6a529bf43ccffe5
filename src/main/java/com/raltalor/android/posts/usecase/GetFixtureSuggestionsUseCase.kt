package com.raltalor.android.posts.usecase

import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.common.remote.model.FixtureSuggestionRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource

open class GetFixtureSuggestionsUseCase(
    private val miscRemote: MiscRemote,
    private val competitionsRemote: CompetitionRemoteSource,
) : SuspendUseCase<List<FixtureSuggestionRemote>, GetFixtureSuggestionsUseCase.Params>() {

    /**
     * With teamId set, competitionId and page are ignored. Without it, query, competitionId, limit
     * and page all go to miscRemote.
     */
    override suspend fun buildUseCase(params: Params): List<FixtureSuggestionRemote> {
        // A team id switches the search to the competitions source
        return params.teamId?.let { teamId ->
            competitionsRemote.getFixtureSuggestions(
                params.query,
                teamId,
                params.limit,
            )
        } ?: miscRemote.getFixtureSuggestions(
            params.query,
            params.competitionId,
            params.limit,
            params.page,
        )
    }

    /**
     * The defaults give ten results, no competition, page or team, so only query must be supplied.
     */
    class Params(
        val query: String,
        val competitionId: Long? = null,
        val limit: Int = 10,
        val page: Int? = null,
        val teamId: Long? = null,
    )
}
