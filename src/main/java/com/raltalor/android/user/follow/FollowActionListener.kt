/*
 * Callbacks for following or unfollowing a user by id, with an optional list position, and for
 * opening a profile.
 */
package com.raltalor.android.user.follow

import com.raltalor.android.user.presentation.model.UserSimplePresentation

interface FollowActionListener {
    fun followUser(
        follow: Boolean,
        userId: Int,
        position: Int? = null
    )

    fun openUserProfile(user: UserSimplePresentation)
}
