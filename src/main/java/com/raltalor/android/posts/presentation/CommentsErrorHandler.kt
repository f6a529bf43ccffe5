/*
 * Recovers from a failed tip-selection void started by PostsViewModel. The exception goes through
 * handleExceptions first. Then PagedItemsState(false, position) is posted on the view model's
 * commentsEvents, so observers of that position get a failure result instead of the success
 * ViewResult.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CommentsErrorHandler(
    private val viewModel: PostsViewModel,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            viewModel.commentsEvents.postEvent(PagedItemsState(false, position))
        }
    }
}
