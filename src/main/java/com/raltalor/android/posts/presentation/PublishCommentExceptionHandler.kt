/*
 * Handles a failed comment publish by running the shared exception handling, then posting
 * PagedItemsState(true, 0) to newCommentState. Position 0 is where addComment places its
 * placeholder and where a success is posted.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.PagedItemsState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PublishCommentExceptionHandler(private val viewModel: CommentsViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.handleExceptions()
        viewModel.newCommentState.postEvent(PagedItemsState(true, 0))
    }
}
