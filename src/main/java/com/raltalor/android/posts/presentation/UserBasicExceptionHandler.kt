/*
 * Handles a failed user-info load by running the shared exception handling and posting the Submit
 * error to userBasicState. Because userBasic then stays null in CommentsViewModel, commenting
 * permission checks keep returning false.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.Submit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UserBasicExceptionHandler(private val viewModel: CommentsViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.handleExceptions()
        viewModel.userBasicState.postError(Submit)
    }
}
