/*
 * ProfileEvent carrying a post and its position, where highlighted defaults to false when omitted.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.posts.presentation.model.PostPresentation

class ShowPost(
        val post: PostPresentation,
        val position: Int,
        val highlighted: Boolean = false) : ProfileEvent()
