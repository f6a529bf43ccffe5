package com.raltalor.android.posts.usecase

import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.common.remote.model.MarketSuggestionRemote
import com.raltalor.android.common.usecase.SuspendUseCase

open class GetMarketSuggestionsUseCase(
    private val miscRemote: MiscRemote
) : SuspendUseCase<List<MarketSuggestionRemote>, GetMarketSuggestionsUseCase.Params>() {

    /**
     * A null competitionId is handed to getMarketSuggestions as null. bookId and eventId have no
     * defaults and must be given.
     */
    override suspend fun buildUseCase(params: Params): List<MarketSuggestionRemote> {
        return miscRemote.getMarketSuggestions(
            params.bookId,
            params.eventId,
            params.competitionId
        )
    }

    class Params(
        val bookId: Int,
        val eventId: String,
        val competitionId: Long?
    )
}
