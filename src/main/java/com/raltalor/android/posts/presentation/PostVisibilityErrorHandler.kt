/*
 * Restores the comments toggle after PostsViewModel.enablePostComments fails. The errors returned
 * by handleExceptions are searched for one with code 3030. In either branch, an ErrorResponseState
 * carrying the opposite of the requested value and the position is posted on postEvents.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.Blank
import com.raltalor.android.common.presentation.OptionalErrorResult
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.options.ErrorResponseState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostVisibilityErrorHandler(
    private val viewModel: PostsViewModel,
    private val enabled: Boolean,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also { errors ->
            if (errors.any { it.code == 3030 }) {
                viewModel.postEvents.postEvent(
                    ErrorResponseState(
                        OptionalErrorResult<Boolean>(
                            !enabled, position, Blank
                        )
                    )
                )
            } else {
                viewModel.postEvents.postEvent(
                    ErrorResponseState(
                        OptionalErrorResult<Boolean>(
                            !enabled, position
                        )
                    )
                )
            }
        }
    }
}
