/*
 * Groups a market's selection suggestions with its event id; not parcelable.
 */
package com.raltalor.android.common.presentation.model

class MarketSuggestionPresentation(
        val eventId: String,
        val marketId: String,
        val description: String,
        val selections: List<MarketSelectionSuggestionPresentation>
)
