/*
 * Immutable priced outcome of a market, identified by a string id and a selection type. Decimal
 * odds are a non-null Double, while fractional and American odds are carried as strings, so this
 * class does no conversion between the formats.
 */
package com.raltalor.android.comparator.remote.model

class CmptMarketSelectionRemote {

    val selectionId: String
    val selectionType: CmptMarketSelectionTypeRemote
    /**
     * The line, handicap and both score fields are nullable, so callers must check each one before
     * use.
     */
    val line: Double?
    val handicap: Double?
    val homeScore: Double?
    val awayScore: Double?
    val odds: Double
    val fractionalOdds: String
    val americanOdds: String

    constructor(selectionId: String, selectionType: CmptMarketSelectionTypeRemote, line: Double?,
                handicap: Double?, homeScore: Double?, awayScore: Double?, odds: Double,
                fractionalOdds: String, americanOdds: String) {
        this.selectionId = selectionId
        this.selectionType = selectionType
        this.line = line
        this.handicap = handicap
        this.homeScore = homeScore
        this.awayScore = awayScore
        this.odds = odds
        this.fractionalOdds = fractionalOdds
        this.americanOdds = americanOdds
    }
}
