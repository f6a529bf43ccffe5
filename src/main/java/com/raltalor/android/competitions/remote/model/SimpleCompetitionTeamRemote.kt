/*
 * Holds one competition team: its id, name, leader, an Int color, an avatar image and its members.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

class SimpleCompetitionTeamRemote(
    val id: Long,
    val name: String,
    val leader: UserSimpleRemote,
    val color: Int,
    val avatar: ImageRemote,
    val members: List<SimpleTeamMemberRemote>
)
