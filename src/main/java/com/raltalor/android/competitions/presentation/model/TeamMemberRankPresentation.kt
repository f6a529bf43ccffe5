/*
 * Pairs a team member with their profit and rank order for a ranking list; stats and following may
 * be absent.
 */
package com.raltalor.android.competitions.presentation.model

import com.raltalor.android.user.presentation.model.StatsPresentation

data class TeamMemberRankPresentation(
    val member: SimpleTeamMemberPresentation,
    val profit: Double,
    val memberStats: StatsPresentation?,
    val following: Boolean?,
    val rankOrder: CompetitionPresentation.RankOrderType
) : RankDataPresentation()
