/*
 * ProfileEvent carrying a public post id; the post and comment id are private and default to null.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.posts.presentation.model.PostPresentation

class PostNavigation(
        val postId: Long, private val post: PostPresentation? = null,
        private val commentId: Int? = null) : ProfileEvent()
