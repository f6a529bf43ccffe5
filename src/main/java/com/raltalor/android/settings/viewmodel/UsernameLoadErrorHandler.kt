/*
 * Exception handler for the username load coroutine: an uncaught failure is only passed to
 * handleExceptions, so the username LiveData is never set and observers receive nothing.
 */
package com.raltalor.android.settings.viewmodel

import com.raltalor.android.common.presentation.extensions.handleExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UsernameLoadErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.handleExceptions()
    }
}
