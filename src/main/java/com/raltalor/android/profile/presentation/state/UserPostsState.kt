package com.raltalor.android.profile.presentation.state

import com.raltalor.android.user.presentation.state.UserStatsState

/**
 * The profile's posts tab: the user's timeline, with the post pinned on top if any.
 */
open class UserPostsState(val userId: Int, val fixedPostId: Long?) : UserStatsState()
