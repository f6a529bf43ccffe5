package com.raltalor.android.posts.usecase

import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.common.remote.model.MarketSuggestionRemote
import com.raltalor.android.common.usecase.SuspendUseCase

open class GetMarketSuggestionsUseCase(
    private val miscRemote: MiscRemote
) : SuspendUseCase<List<MarketSuggestionRemote>, GetMarketSuggestionsUseCase.Params>() {

    /**
     * A null marketId is handed to getMarketSuggestions as null. limit and eventId have no
     * defaults and must be given.
     */
    override suspend fun buildUseCase(params: Params): List<MarketSuggestionRemote> {
        return miscRemote.getMarketSuggestions(
            params.limit,
            params.eventId,
            params.marketId
        )
    }

    class Params(
        val limit: Int,
        val eventId: String,
        val marketId: Long?
    )
}
