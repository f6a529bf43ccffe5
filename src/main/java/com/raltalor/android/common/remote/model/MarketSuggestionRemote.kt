/*
 * Groups a market's suggested selections under its event id and market id.
 */
package com.raltalor.android.common.remote.model

class MarketSuggestionRemote (
    val eventId: String,
    val marketId: String,
    val description: String,
    val selections: List<MarketSelectionSuggestionRemote>
)
