/*
 * Handles a failed track request from PostsViewModel.trackPublication. After handleExceptions, it
 * sets trackEvents directly to PagedItemsState(isTracked, position), where isTracked is the state
 * before the toggle. For example, a failed track of an untracked post reports false.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TrackErrorHandler(
    private val viewModel: PostsViewModel,
    private val isTracked: Boolean,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            viewModel.trackEvents.value = PagedItemsState(isTracked, position)
        }
    }
}
