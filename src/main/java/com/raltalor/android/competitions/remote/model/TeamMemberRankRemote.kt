/*
 * Pairs a team member with a profit; the stats and following values may be null.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.user.remote.model.StatsRemote

class TeamMemberRankRemote(
    val member: SimpleTeamMemberRemote,
    val profit: Double,
    val memberStats: StatsRemote?,
    val following: Boolean?
)
