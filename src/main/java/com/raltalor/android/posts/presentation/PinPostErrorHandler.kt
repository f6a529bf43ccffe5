/*
 * Undoes the optimistic pin or unpin that PostsViewModel.togglePinPost posts before calling its
 * use case. After handleExceptions processes the failure, a PostLoadedState for the same post is
 * posted on postEvents with isRefreshing set to the inverse of the requested visibility. For
 * example, a failed pin (visible = true) posts isRefreshing = false.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.PostLoadedState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PinPostErrorHandler(
    private val viewModel: PostsViewModel,
    private val post: PostPresentation,
    private val visible: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            viewModel.postEvents.postEvent(PostLoadedState(post = post, isRefreshing = !visible))
        }
    }
}
