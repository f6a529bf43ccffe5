/*
 * ProfileEvent wrapping a PostState as its options value.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.posts.presentation.options.PostState

class ShowOptions(
        val options: PostState) : ProfileEvent()
