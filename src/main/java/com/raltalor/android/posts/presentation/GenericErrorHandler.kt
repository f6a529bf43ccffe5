/*
 * Fallback coroutine handler used when PostsViewModel loads the logged-in user's basic info. It
 * only routes the exception through handleExceptions and posts no event, so after a failure the
 * view model's userLogged simply stays null.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.extensions.handleExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GenericErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception)
    }
}
