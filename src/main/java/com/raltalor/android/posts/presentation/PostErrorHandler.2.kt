package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.Deselect
import com.raltalor.android.common.presentation.ErrorResult
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.model.PostPresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles a failed deletePost. The outcome depends on the error codes returned by
 * handleExceptions.
 */
class PostErrorHandler(
    private val viewModel: PostsViewModel,
    private val post: PostPresentation,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also { errors ->
            if (errors.any { it.code == 4014 }) {
                viewModel.deletePostEvents.postEvent(ErrorResult(post, position, Deselect))
            } else {
                viewModel.deletePostEvents.postEvent(PagedItemsState(post, position))
            }
        }
    }
}
