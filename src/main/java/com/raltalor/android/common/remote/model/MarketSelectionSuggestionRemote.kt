/*
 * Holds one selectable outcome in a market, with odds as a Double plus fractional and American
 * strings.
 */
package com.raltalor.android.common.remote.model

class MarketSelectionSuggestionRemote (
    val marketId: String,
    val selectionId: String,
    val description: String,
    val odds: Double,
    val fractionalOdds: String,
    val americanOdds: String
)
