/*
 * ActionState variant holding a Long post id, Int owner id, comments-disabled flag and username.
 */
package com.raltalor.android.posts.presentation.options

class OwnerActionState(
    val postId: Long,
    val postOwnerId: Int,
    val isCommentsDisabled: Boolean,
    val postOwnerUsername: String
) : ActionState()
