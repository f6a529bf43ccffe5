/*
 * Describes one selection in a tip's selection list: event, sport, pick, odds in decimal,
 * fractional and American forms, a void flag, and optional book and competition ids.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.common.remote.model.SportRemote
import java.util.Date

class TipSelectionRemote(
    val id: Long,
    val startTime: Date,
    val sport: SportRemote,
    val tournament: String?,
    val fixture: String,
    val pick: String,
    val odds: Double,
    val fractionalOdds: String,
    val americanOdds: String,
    val void: Boolean,
    val bookId: Int?,
    val bookEventId: String?,
    val bookMarketId: String?,
    val bookSelectionId: String?,
    val competitionId: Long?
)
