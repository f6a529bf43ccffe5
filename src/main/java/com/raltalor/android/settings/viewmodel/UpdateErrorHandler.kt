/*
 * Exception handler for a profile-settings update coroutine. It holds the settings presentation
 * taken before the update and the view model. On an uncaught failure it passes the exception to
 * handleExceptions and reports the failure on updateState. It then re-posts the old settings on
 * loadState so the view can undo the toggle the user changed.
 */
package com.raltalor.android.settings.viewmodel

import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.settings.domain.model.ProfileSettingsUpdateDomain
import com.raltalor.android.settings.presentation.model.ProfileSettingsPresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UpdateErrorHandler(
    private val presentation: ProfileSettingsPresentation,
    private val viewModel: ProfileSettingsViewModel,
    private val domain: ProfileSettingsUpdateDomain
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.handleExceptions()
        viewModel.updateState.postEventError(Submit)
        // Restores the settings shown before the failed update
        viewModel.loadState.postEventSuccess(presentation.copy(), false)
    }
}
