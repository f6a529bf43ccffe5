/*
 * Describes a tip: event, sport, pick, odds in decimal, fractional and American forms, stake and
 * status, plus a multiple flag, an optional selection list, optional book ids and an optional
 * competition.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.competitions.remote.model.SimpleCompetitionRemote
import java.util.Date

class TipRemote(
    val id: Long,
    val verified: Boolean,
    val startTime: Date,
    val sport: SportRemote,
    val tournament: String?,
    val fixture: String,
    val pick: String,
    val odds: Double,
    val fractionalOdds: String,
    val americanOdds: String,
    val stake: Double,
    val status: Status,
    val multiple: Boolean,
    val selections: List<TipSelectionRemote>?,
    val bookId: Int?,
    val bookEventId: String?,
    val bookMarketId: String?,
    val bookSelectionId: String?,
    val competition: SimpleCompetitionRemote?
) {
    /**
     * Tip outcome is one of five fixed values: lost, void, pending, won or deleted.
     */
    enum class Status {
        LOST,
        VOID,
        PENDING,
        WON,
        DELETED
    }
}
