/*
 * Profile event carrying a comment, its id, a position and a count.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.posts.presentation.model.CommentPresentation

class CommentReactionEvent(
    val commentId: Long,
    val position: Int,
    val comment: CommentPresentation,
    val count: Int
) : ProfileEvent()
