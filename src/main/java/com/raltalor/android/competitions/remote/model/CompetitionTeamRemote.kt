/*
 * A team returned by getCompetitionTeam, with its leader, its images, a share link and a list of
 * members. color is a plain Int.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

class CompetitionTeamRemote(
    val id: Long,
    val name: String,
    val leader: UserSimpleRemote,
    val color: Int,
    val avatar: ImageRemote,
    val header: ImageRemote,
    val hasChat: Boolean,
    val linkToShare: String,
    val members: List<SimpleTeamMemberRemote>
)
