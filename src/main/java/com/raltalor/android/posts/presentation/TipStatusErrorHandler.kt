/*
 * Error path for PostsViewModel.updateTipStatus. After handleExceptions, it posts
 * PagedItemsState(TipPresentation.Status.PENDING, position) on tipStatusEvents. The status sent is
 * PENDING whatever status was requested, so any failed change reports the item as PENDING.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.model.TipPresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TipStatusErrorHandler(
    private val viewModel: PostsViewModel,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            viewModel.tipStatusEvents.postEvent(PagedItemsState(TipPresentation.Status.PENDING, position))
        }
    }
}
