/*
 * Carries a lighter user summary than UserRemote. Its followers, stats and following fields are
 * nullable, so code that reads them must handle their absence.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

class UserSimpleRemote(
    val id: Int,
    val username: String,
    val avatar: ImageRemote?,
    val firstName: String?,
    val lastName: String?,
    val verified: Boolean,
    val followers: Long?,
    val stats: StatsRemote?,
    val following: Boolean?
)
