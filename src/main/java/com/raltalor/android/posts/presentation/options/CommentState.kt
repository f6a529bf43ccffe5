package com.raltalor.android.posts.presentation.options

import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation

/**
 * Not a data class, so it compares by reference; reply and index default to null.
 */
class CommentState(
    val isPinned: Boolean = false,
    val isLocked: Boolean,
    val comment: CommentPresentation,
    val position: Int,
    val reply: ReplyPresentation? = null,
    val index: Int? = null
)
