/*
 * Carries one user's standing in a competition ranking, with position, flags and total tips
 * allowed to be null.
 */
package com.raltalor.android.competitions.domain.model

import com.raltalor.android.user.remote.model.UserSimpleRemote

class UserRankDomain(
    val user: UserSimpleRemote,
    val position: Int?,
    val yield: Double,
    val profit: Double,
    val tips: Int,
    val disqualified: Boolean?,
    val totalTips: Int?,
    val isMe: Boolean?
)
