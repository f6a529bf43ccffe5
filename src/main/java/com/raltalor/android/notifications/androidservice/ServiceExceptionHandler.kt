/*
 * Handles failures in the messaging service's token-registration coroutine. It passes the
 * throwable to handleExceptions, logs its message to Crashlytics, then stops the service. It
 * registers under whatever key it is given, and the service passes CoroutineExceptionHandler's
 * key.
 */
package com.raltalor.android.notifications.androidservice

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ServiceExceptionHandler(key: CoroutineContext.Key<*>, private val service: RaltalorFirebaseMessagingService) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.handleExceptions()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Falls back to localizedMessage when message is null.
        crashlytics.log(exception.message ?: exception.localizedMessage)
        service.stopSelf()
    }
}
