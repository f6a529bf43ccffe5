/*
 * Wraps a single user as a team member, with no other fields.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote

class SimpleTeamMemberRemote(
    val user: UserSimpleRemote
)
