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
     * With competitionId set, sportId and bookId are ignored. Without it, query, sportId, count
     * and bookId all go to miscRemote.
     */
    override suspend fun buildUseCase(params: Params): List<FixtureSuggestionRemote> {
        // A competition id switches the search to the competitions source
        return params.competitionId?.let { competitionId ->
            competitionsRemote.getFixtureSuggestions(
                params.query,
                competitionId,
                params.count,
            )
        } ?: miscRemote.getFixtureSuggestions(
            params.query,
            params.sportId,
            params.count,
            params.bookId,
        )
    }

    /**
     * The defaults give ten results, no sport, book or competition, so only query must be supplied.
     */
    class Params(
        val query: String,
        val sportId: Long? = null,
        val count: Int = 10,
        val bookId: Int? = null,
        val competitionId: Long? = null,
    )
}
