/*
 * Carries one score market plus the event id, start time, sport and competition name it belongs
 * to; startTime may be null.
 */
package com.raltalor.android.comparator.home

import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import java.util.Date

class ScoreMarketEvent(
    val eventId: Long,
    val startTime: Date?,
    val market: CScoreMarketPresentation,
    val sport: CSportPresentation,
    val competitionName: String
) : ViewEvent()
