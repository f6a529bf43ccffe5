/*
 * Maps a failed comment-page load to Pending, Start or Submit according to the codes returned by
 * the shared exception handling. The refresh flag sends the error either to commentsList, for a
 * first-page reload, or to commentsListState as an event, for a later page, matching where
 * CommentsViewModel.loadComments posts successes.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.Pending
import com.raltalor.android.common.presentation.Start
import com.raltalor.android.common.presentation.Submit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoadCommentsExceptionHandler(
    private val viewModel: CommentsViewModel,
    private val refresh: Boolean
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The codes are checked in order, so a result containing both 4004 and 4005 yields
        // Pending. Any result with neither code falls through to Submit.
        exception.handleExceptions().run {
            when {
                any { it.code == 4004 } -> {
                    if (refresh) {
                        viewModel.commentsList.postError(Pending)
                    } else {
                        viewModel.commentsListState.postEventError(Pending)
                    }
                }
                any { it.code == 4005 } -> {
                    if (refresh) {
                        viewModel.commentsList.postError(Start)
                    } else {
                        viewModel.commentsListState.postEventError(Start)
                    }
                }
                else -> {
                    if (refresh) {
                        viewModel.commentsList.postError(Submit)
                    } else {
                        viewModel.commentsListState.postEventError(Submit)
                    }
                }
            }
        }
    }
}
