/*
 * Reverts the optimistic public or private switch made by PostsViewModel.updatePublicStatus. Once
 * handleExceptions has dealt with the failure, it posts a SuccessResponseState on postEvents whose
 * OptionalErrorResult holds the previous flag. For example, a failed attempt to make a post public
 * (visible = true) posts false for that position.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.OptionalErrorResult
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.options.SuccessResponseState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostVisibilityFallbackHandler(
    private val viewModel: PostsViewModel,
    private val visible: Boolean,
    private val position: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception).also {
            viewModel.postEvents.postEvent(
                SuccessResponseState(OptionalErrorResult<Boolean>(!visible, position))
            )
        }
    }
}
