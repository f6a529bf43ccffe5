/*
 * Handles a failed reply edit by running the shared exception handling, then posting
 * PagedItemsState(null, position) to replyState. This ends the pending state that publishReply
 * emitted for the same position before its request.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.PagedItemsState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PublishReplyExceptionHandler(
    private val viewModel: CommentsViewModel,
    private val position: Int
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.handleExceptions()
        viewModel.replyState.postEvent(PagedItemsState(null, position))
    }
}
