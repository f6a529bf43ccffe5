/*
 * Describes a featured tip: a sport event, the books offering it with their odds, and a private
 * market and selection used only to build the pick label. getPick turns the selection type into
 * text from team names, translated keys, the line or the score, then appends the resolved market
 * name in brackets.
 */
package com.raltalor.android.comparator.presentation.model

import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.view.extensions.doubleToString
import com.raltalor.android.common.view.extensions.integerToString
import com.raltalor.android.comparator.presentation.model.CMarketSelectionTypePresentation.*

class FeaturedTipPresentation(
    val id: Long,
    val sportEvent: CSportEventPresentation,
    private val marketName: CMarketNamePresentation,
    private val selectionType: CMarketSelectionTypePresentation,
    private val line: Double?,
    private val homeScore: Double?,
    private val awayScore: Double?,
    val books: List<Pair<OddsPresentation, BookPresentation>>
) {
    fun getPick(resolveMarketName: (CMarketNamePresentation) -> String, resolveString: (String) -> String): String {
        val pick = when (selectionType) {
            HOME -> sportEvent.homeTeam.name
            DRAW -> resolveString("draw")
            AWAY -> sportEvent.awayTeam.name
            YES -> resolveString("yes")
            NO -> resolveString("no")
            OVER -> "${resolveString("over")} ${line.doubleToString()}"
            UNDER -> "${resolveString("under")} ${line.doubleToString()}"
            // toInt truncates the scores, so 2.7 shows as 2; null scores are passed on to
            // integerToString.
            SCORE -> "${homeScore?.toInt().integerToString()} - ${awayScore?.toInt().integerToString()}"
            HOME_OR_DRAW -> resolveString("1X")
            AWAY_OR_DRAW -> resolveString("2X")
            HOME_OR_AWAY -> resolveString("12")
            UNKNOWN -> ""
        }
        // An UNKNOWN selection leaves pick empty, so the result starts with a space before the
        // bracket.
        return "$pick (${resolveMarketName(marketName)})"
    }
}
