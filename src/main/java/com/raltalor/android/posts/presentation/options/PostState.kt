package com.raltalor.android.posts.presentation.options

import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.user.presentation.model.UserPresentation

/**
 * Compared by reference; the owner and comment flags and canDeletePrice default to false,
 * permissions to empty.
 */
class PostState(
    val userName: String,
    val post: PostPresentation,
    val position: Int,
    val isOwner: Boolean = false,
    val canToggleComments: Boolean = false,
    val commentsEnabled: Boolean = false,
    val permissions: Set<UserPresentation.Permission> = emptySet(),
    val editTimeSeconds: Int,
    val canDeletePrice: Boolean = false
)
