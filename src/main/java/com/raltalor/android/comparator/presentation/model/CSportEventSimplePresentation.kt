/*
 * Holds only an event's id and its two teams, with no markets.
 */
package com.raltalor.android.comparator.presentation.model

class CSportEventSimplePresentation(val id: Long, val homeTeam: CTeamPresentation, val awayTeam: CTeamPresentation)
