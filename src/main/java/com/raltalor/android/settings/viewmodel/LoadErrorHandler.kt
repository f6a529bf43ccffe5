/*
 * Exception handler for the profile-settings load coroutine: an uncaught failure there is sent to
 * handleExceptions and then reported to the load observers.
 */
package com.raltalor.android.settings.viewmodel

import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEventError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoadErrorHandler(
    private val viewModel: ProfileSettingsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.handleExceptions()
        // loadState is internal in the view model so this handler can post the Submit error to it.
        viewModel.loadState.postEventError(Submit)
    }
}
