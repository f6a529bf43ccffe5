package com.raltalor.android.posts.presentation.options

import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.user.presentation.model.UserPresentation

/**
 * Compared by reference; visible, expanded, selected and muted default to false, permissions to
 * empty.
 */
class PostState(
    val userName: String,
    val post: PostPresentation,
    val count: Int,
    val visible: Boolean = false,
    val expanded: Boolean = false,
    val selected: Boolean = false,
    val permissions: Set<UserPresentation.Permission> = emptySet(),
    val limit: Int,
    val muted: Boolean = false
)
