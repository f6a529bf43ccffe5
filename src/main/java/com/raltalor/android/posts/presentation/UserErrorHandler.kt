/*
 * Handles failures of the current-user load on the post detail screen. After the shared
 * handleExceptions step, it posts a WrappedState(Submit) event to the view model's userResult,
 * which loadUser otherwise fills with a ValueState.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UserErrorHandler(private val viewModel: PostDetailViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception)
        viewModel._userResult.postEvent(WrappedState(Submit), false)
    }
}
