/*
 * Groups a chosen selection with its event, time, teams text, market title, sport and competition
 * for saving.
 */
package com.raltalor.android.comparator.presentation.model

import java.util.Date

class SaveTicketInfoPresentation(
    val selection: CSelectionPresentation,
    val selectionId: String,
    val eventId: Long,
    val startTime: Date?,
    val teamsVs: String,
    val marketTitle: String,
    val sport: CSportPresentation,
    val competitionName: String
)
