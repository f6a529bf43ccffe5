/*
 * Handles a failed comment deletion by running the shared exception handling, then posting a
 * PagedItemsState to deleteCommentState that carries the comment and its list position. This lets
 * the view identify which row's delete request did not succeed.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.posts.presentation.model.CommentPresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class DeleteCommentExceptionHandler(
    private val viewModel: CommentsViewModel,
    private val comment: CommentPresentation,
    private val position: Int
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.handleExceptions()
        viewModel.deleteCommentState.postEvent(PagedItemsState(comment, position))
    }
}
