/*
 * Loads comments settings when the ViewModel is created and applies the disable-comments toggle.
 * Loading fetches the settings through getSettingsUseCase, maps them to a presentation model,
 * caches that in presentation and posts it on settingsResult. An update sends the cached settings
 * plus the requested change to the update use case. It then replaces the cache with the result and
 * posts only a bare success on updateResult. Exceptions go to two coroutine exception handlers,
 * and the update handler re-posts the pre-change settings on settingsResult so the view reverts. A
 * toggle has no effect until a load has filled the cache.
 */
package com.raltalor.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.CommentsSettingsUpdateDomain
import com.raltalor.android.settings.factory.CommentsSettingsUseCase
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.mapping.toCommentsSettingsDomain
import com.raltalor.android.settings.mapping.toCommentsSettingsPresentation
import com.raltalor.android.settings.presentation.model.CommentsSettingsPresentation
import com.raltalor.android.user.domain.model.SettingsType

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class CommentsSettingsViewModel constructor(
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateCommentsSettings: CommentsSettingsUseCase
) : BaseViewModel() {

    /**
     * Carries loading, the loaded presentation or an error. It also receives the reverted settings
     * from UpdateErrorHandler.
     */
    private val _settingsResult = MutableLiveData<Event<ViewAction>>()
    val settingsResult: LiveData<Event<ViewAction>>
        get() = _settingsResult

    /**
     * Success events here carry a null payload, so observers must take the updated values from
     * elsewhere.
     */
    private val _updateResult = MutableLiveData<Event<ViewAction>>()
    val updateResult: LiveData<Event<ViewAction>>
        get() = _updateResult

    /**
     * Holds the last settings loaded or returned by an update. It is null until the first load
     * succeeds.
     */
    private var presentation: CommentsSettingsPresentation? = null

    /**
     * Construction starts a load immediately in viewModelScope.
     */
    init {
        refresh()
    }

    open fun refresh() = loadSettings(true)

    /**
     * Both branches post the presentation just stored in the cache. Restore only chooses whether
     * the local value or the field is read.
     */
    private fun loadSettings(restore: Boolean) {
        // Any exception thrown in this coroutine reaches LoadErrorHandler, which posts an error on
        // settingsResult.
        viewModelScope.launch(LoadErrorHandler(this)) {
            _settingsResult.postEventLoading(false)
            // Only a CommentsSettingsDomain result is accepted. Any other type posts an error and
            // leaves the cache untouched.
            when (val domain = getSettingsUseCase.execute(SettingsType.COMMENTS)) {
                is CommentsSettingsDomain -> domain.toCommentsSettingsPresentation().let {
                    // The cache is filled before the success is posted, so an update triggered
                    // from that event already has a base to start from.
                    this@CommentsSettingsViewModel.presentation = it
                    if (restore) _settingsResult.postEventSuccess(it, false)
                    else _settingsResult.postEventSuccess(this@CommentsSettingsViewModel.presentation, false)
                }
                else -> _settingsResult.postEventError(Submit.instance)
            }
        }
    }

    private fun updateSettings(domain: CommentsSettingsUpdateDomain) {
        // With nothing loaded the call returns at once and the change is dropped. Capturing
        // oldCopy here fixes the state the error handler will restore.
        val oldCopy = presentation ?: return
        viewModelScope.launch(UpdateErrorHandler(oldCopy, this, domain)) {
            _updateResult.postEventLoading(false)
            // The params pair the settings as they were before the change with the requested
            // change.
            val params = CommentsSettingsUseCase.CommentsSettingsParams(
                oldCopy.toCommentsSettingsDomain(),
                domain
            )
            // The cache is replaced only after the use case returns. If it throws, this line is
            // skipped and the old values stay cached.
            this@CommentsSettingsViewModel.presentation =
                updateCommentsSettings.execute(params)
                    .toCommentsSettingsPresentation()
            _updateResult.postEventSuccess(null, false)
        }
    }

    // region user interactions
    open fun setDisableComments(disableComments: Boolean) {
        // The single flag is wrapped in an update model and goes through the same update path.
        updateSettings(CommentsSettingsUpdateDomain(disableComments))
    }
    // endregion

    private class LoadErrorHandler constructor(
        private val viewModel: CommentsSettingsViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * The exception is passed to the shared handleExceptions first, and then the screen is
         * told the load failed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._settingsResult.postEventError(Submit.instance)
        }
    }

    // Reports the failed update and re-posts the previous settings so the view reverts
    private class UpdateErrorHandler constructor(
        private val presentation: CommentsSettingsPresentation,
        private val viewModel: CommentsSettingsViewModel,
        private val domain: CommentsSettingsUpdateDomain
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * The failure is reported on updateResult, while the settings captured before the change
         * are posted as a success on settingsResult, so the view redraws the previous value.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._updateResult.postEventError(Submit.instance)
            viewModel._settingsResult.postEventSuccess(presentation.copy())
        }
    }
}
