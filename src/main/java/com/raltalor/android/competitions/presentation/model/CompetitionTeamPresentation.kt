/*
 * Plain holder of one competition team's display data: its leader, color, avatar and header
 * images, whether it has a chat, a share link and its members. It has no logic of its own.
 */
package com.raltalor.android.competitions.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class CompetitionTeamPresentation(
    val id: Long,
    val name: String,
    val leader: UserSimplePresentation,
    val color: Int,
    val avatar: ImagePresentation,
    val header: ImagePresentation,
    val hasChat: Boolean,
    val linkToShare: String,
    val members: List<SimpleTeamMemberPresentation>
)
