/*
 * Handles failure of the request launched by PostsViewModel.updatePostPrice. After
 * handleExceptions, it posts on postEvents a FailureResponseState wrapping an OptionalErrorResult
 * with the original PricePresentation and position. That is the same price the view model sent in
 * its PagedValueEffect before the request.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.common.presentation.OptionalErrorResult
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.options.FailureResponseState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PricePostErrorHandler(
    private val viewModel: PostsViewModel,
    private val price: PricePresentation,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            viewModel.postEvents.postEvent(
                FailureResponseState(OptionalErrorResult<PricePresentation>(price, position))
            )
        }
    }
}
