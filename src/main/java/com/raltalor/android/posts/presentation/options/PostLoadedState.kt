/*
 * ResponseState variant pairing a loaded PostPresentation with its isRefreshing flag.
 */
package com.raltalor.android.posts.presentation.options

import com.raltalor.android.posts.presentation.model.PostPresentation

class PostLoadedState(val post: PostPresentation, val isRefreshing: Boolean) : ResponseState()
