/*
 * Holds one team's ranking figures: its team, profit, participant count and two further profit
 * totals.
 */
package com.raltalor.android.competitions.remote.model

class TeamRankRemote(
    val team: SimpleCompetitionTeamRemote,
    val profit: Double,
    val participants: Long,
    val membersProfit: Double,
    val participantsProfit: Double
)
