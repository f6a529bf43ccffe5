/*
 * Holds one user's ranking row; yield, profit and tips are always present, while position,
 * disqualified and totalTips may be null.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote

class UserRankRemote(
    val user: UserSimpleRemote,
    val position: Int?,
    val yield: Double,
    val profit: Double,
    val tips: Int,
    val disqualified: Boolean?,
    val totalTips: Int?
)
