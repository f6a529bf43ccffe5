/*
 * Gathers one sport event's teams, competition, categories and markets for display, and works out
 * two fields for the view when it is built.
 */
package com.raltalor.android.comparator.presentation.model

import java.util.Date

class CSportEventPresentation(
    val id: Long,
    val featuredMarket: CGenericMarketPresentation?,
    val marketsGrouped: Map<Long, List<CGenericMarketPresentation>>,
    val categories: List<CCategoryPresentation>,
    val homeTeam: CTeamPresentation,
    val awayTeam: CTeamPresentation,
    val competition: CCompetitionPresentation,
    val startTime: Date?
) {
    val showFeaturedMarket = featuredMarket != null
    /**
     * Computed once at construction, so it is not recomputed later; a null startTime gives an
     * empty string.
     */
    val startTimeOnlyDateString: String = startTime?.formatComparatorDetailDateOnly() ?: ""
}
