/*
 * Exception handler for the odds-format save coroutine: an uncaught failure is only passed to
 * handleExceptions, no event is posted, and the view model's stored format stays unchanged.
 */
package com.raltalor.android.settings.viewmodel

import com.raltalor.android.common.presentation.extensions.handleExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SaveOddsFormatErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.handleExceptions()
    }
}
