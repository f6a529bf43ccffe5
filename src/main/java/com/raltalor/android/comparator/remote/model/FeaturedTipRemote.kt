/*
 * Immutable featured tip that names one outcome on a sport event and lists the books quoting it.
 * The outcome is given by market name and type, selection type and the optional line, handicap and
 * scores. Each entry in books is a CmptMarketFeaturedSelectionRemote carrying its own selection,
 * so the tip's outcome fields and each book's selection are stored separately. Nothing here checks
 * that they agree.
 */
package com.raltalor.android.comparator.remote.model

class FeaturedTipRemote {

    val id: Long
    val sportEvent: CmptSportEventRemote
    val marketName: CmptMarketNameRemote
    val marketType: CmptMarketTypeRemote
    val selectionType: CmptMarketSelectionTypeRemote
    val line: Double?
    val handicap: Double?
    val homeScore: Double?
    val awayScore: Double?
    val books: List<CmptMarketFeaturedSelectionRemote>

    constructor(id: Long, sportEvent: CmptSportEventRemote, marketName: CmptMarketNameRemote, marketType: CmptMarketTypeRemote, selectionType: CmptMarketSelectionTypeRemote, line: Double?, handicap: Double?, homeScore: Double?, awayScore: Double?, books: List<CmptMarketFeaturedSelectionRemote>) {
        this.id = id
        this.sportEvent = sportEvent
        this.marketName = marketName
        this.marketType = marketType
        this.selectionType = selectionType
        this.line = line
        this.handicap = handicap
        this.homeScore = homeScore
        this.awayScore = awayScore
        this.books = books
    }
}
