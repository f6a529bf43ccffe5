/*
 * Rolls back a failed poll vote from PostsViewModel.answerPoll. The view model marks the option
 * selected before the request. After handleExceptions, this handler clears that flag on the same
 * shared PollOptionPresentation object. It then posts that object with its position on pollEvents,
 * so the item can be redrawn unselected.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PollOptionErrorHandler(
    private val viewModel: PostsViewModel,
    private val presentation: PollOptionPresentation,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            presentation.selected = false
            viewModel.pollEvents.postEvent(PagedItemsState(presentation, position))
        }
    }
}
