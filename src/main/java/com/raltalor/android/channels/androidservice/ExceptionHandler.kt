/*
 * Coroutine exception handler for PublishCompetitionChatService: any exception that escapes a
 * publishing coroutine stops the service with an error, using the blacklist message when one of
 * the expanded exceptions carries that code.
 */
package com.raltalor.android.channels.androidservice

import com.raltalor.android.R
import com.raltalor.android.common.presentation.extensions.handleExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineContext.Key<*>,
                       private val service: PublishCompetitionChatService) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The throwable is expanded into items that each have a code; any single match picks the
        // specific message, and everything else falls back to the default.
        val exceptions = exception.handleExceptions()

        // 3093: error code answered for a URL on the blacklist
        if (exceptions.any { it.code == 3093 }) {
            service.stopServiceWithError(service.getString(R.string.msg_error_url_in_blacklist))
        }
        else {
            service.stopServiceWithError()
        }
    }
}
