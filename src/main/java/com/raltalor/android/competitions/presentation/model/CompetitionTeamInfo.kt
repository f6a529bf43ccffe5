/*
 * Holds one team's position in one competition, identified by both ids.
 */
package com.raltalor.android.competitions.presentation.model

class CompetitionTeamInfo(val competitionId: Long, val teamId: Long, val position: Int)
