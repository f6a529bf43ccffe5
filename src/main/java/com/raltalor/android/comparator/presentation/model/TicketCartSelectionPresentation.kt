/*
 * Holds one bookmaker selection shown in the ticket cart, with its odds, its book and the ids
 * tying it to that book's event and market, and builds its pick label.
 */
package com.raltalor.android.comparator.presentation.model

import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.competitions.presentation.extensions.formatNumberWithLabel

public data class TicketCartSelectionPresentation(
    public val selectionId: String,
    public val selectionTitle: String?,
    public val handicap: Double?,
    public val drawHandicapHomeName: String?,
    public val odds: OddsPresentation,
    public val book: CBookPresentation,
    public val bookEventId: String,
    public val marketId: String
) {

    /**
     * Pick template for the markets as:
     *
     * [selection][handicap] ([marketTitle])
     *
     */
    public fun getPick(
        marketTitle: String,
        resolveString: (String) -> String
    ): String {
        // A null selectionTitle makes the leading part empty, so marketTitle "Total" gives "
        // (Total)". Otherwise the resolved title is followed, with no space, by
        // formatNumberWithLabel's output for handicap and drawHandicapHomeName.
        return buildString {
            append(
                selectionTitle?.let { resolveString(it) + formatNumberWithLabel(handicap, drawHandicapHomeName) }.orEmpty()
            )
            append(" (")
            append(marketTitle)
            append(")")
        }
    }
}
