/*
 * Holds cart tickets, their total odds, an optional book and, for each other book, its tickets and
 * odds; the defaults give an empty cart.
 */
package com.raltalor.android.comparator.presentation.model

import com.raltalor.android.common.presentation.model.OddsPresentation

class ComparatorCartPresentation(
    val tickets: List<TicketCartPresentation> = emptyList(),
    val totalOdds: OddsPresentation = OddsPresentation(0.0, "", ""),
    val book: CBookPresentation? = null,
    val otherBooks: List<Triple<CBookPresentation, List<TicketCartPresentation>, OddsPresentation>> = emptyList()
) {
    val isEmpty = tickets.isEmpty()
}
