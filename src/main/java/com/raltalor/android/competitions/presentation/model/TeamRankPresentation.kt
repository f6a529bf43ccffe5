/*
 * Ranking row for a whole team, with its total, member and participant profits, participant count
 * and position.
 */
package com.raltalor.android.competitions.presentation.model

data class TeamRankPresentation(
    val team: SimpleCompetitionTeamPresentation,
    val profit: Double,
    val participants: Long,
    val membersProfit: Double,
    val participantsProfit: Double,
    val position: Int,
    val rankOrder: CompetitionPresentation.RankOrderType
) : RankDataPresentation()
