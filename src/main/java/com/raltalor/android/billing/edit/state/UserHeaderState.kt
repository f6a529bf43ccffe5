package com.raltalor.android.billing.edit.state

import com.raltalor.android.profile.presentation.state.UserPostsState

/**
 * The first entry of a public profile's tabs, its posts, as the profile view model builds it.
 */
class UserHeaderState(id: Int, fixedPostId: Long?) : UserPostsState(id, fixedPostId)
