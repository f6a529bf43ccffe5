/*
 * Immutable view model for one event's ticket cart entry, with its display texts, sport, optional
 * start time, the chosen selection and the other selections.
 */
package com.raltalor.android.comparator.presentation.model

import java.util.Date

public data class TicketCartPresentation(
    public val eventId: Long,
    public val teamsVs: String,
    public val marketTitle: String,
    public val sport: CSportPresentation,
    public val selection: TicketCartSelectionPresentation,
    public val otherSelections: List<TicketCartSelectionPresentation>,
    public val startTime: Date?,
    public val competitionName: String
)
