/*
 * Comment or reply target: comment and position are required; reply and replyPosition default to
 * null, and canDelete defaults to false.
 */
package com.raltalor.android.posts.presentation.options

import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation

class CommentState(
    val canDelete: Boolean = false,
    val isComment: Boolean,
    val comment: CommentPresentation,
    val position: Int,
    val reply: ReplyPresentation? = null,
    val replyPosition: Int? = null
)
