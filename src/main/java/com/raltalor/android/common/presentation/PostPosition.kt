/*
 * ProfileEvent pairing a post presentation with its integer position.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.posts.presentation.model.PostPresentation

class PostPosition(
        val post: PostPresentation,
        val position: Int) : ProfileEvent()
