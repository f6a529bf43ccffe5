/*
 * Drives the notification settings screen through two event streams: settingsState carries the
 * loaded switches, and updateState carries the progress of a single change. The settings field
 * links them. refreshSettings fills it, update reads it as the base for each change and replaces
 * it with the server's reply, and the failure path re-posts it. Token registration runs on its own
 * and reports nothing to the view.
 */
package com.raltalor.android.notifications.ui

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
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.domain.model.NotificationsSettingsUpdateDomain
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase
import com.raltalor.android.settings.mapping.toNotificationsSettingsDomain
import com.raltalor.android.settings.mapping.toNotificationsSettingsPresentation
import com.raltalor.android.settings.presentation.model.NotificationsSettingsPresentation
import com.raltalor.android.user.domain.model.SettingsType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The notification settings screen: loads the settings, sends one switch at a time with the last
 * loaded state, and registers the push token. A failed update re-posts the last loaded state so
 * the switches revert.
 */
open class NotificationsSettingsViewModel(
    private val registerFirebaseTokenUseCase: RegisterFirebaseTokenUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase
) : BaseViewModel() {

    /**
     * Written by both refreshSettings and update. A failed update posts the pre-change state here,
     * not to updateState, as a success, so the view redraws from it.
     */
    private val _settingsState = MutableLiveData<Event<ViewAction>>()
    val settingsState: LiveData<Event<ViewAction>> get() = _settingsState
    /**
     * Only reports the progress of a change. A successful update posts null, so new settings are
     * never redrawn from this stream.
     */
    private val _updateState = MutableLiveData<Event<ViewAction>>()
    val updateState: LiveData<Event<ViewAction>> get() = _updateState

    /**
     * Stays null until a load succeeds, and while it is null every setter returns without sending
     * anything.
     */
    private var settings: NotificationsSettingsPresentation? = null

    init {
        // Starting the load at construction means the first observer of settingsState already
        // finds loading or a result posted.
        refreshSettings()
    }

    open fun refreshSettings() {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.handleExceptions()
            // A failed reload leaves settings at its previous value, so later changes are still
            // sent from the older state.
            _settingsState.postEventError(Submit, false)
        }) {
            _settingsState.postEventLoading(false)
            val domain = getSettingsUseCase.execute(SettingsType.NOTIFICATIONS)
            // The use case is asked by SettingsType, so its result is checked at runtime. Any
            // other settings type is reported with the same error as a thrown failure.
            if (domain is NotificationsSettingsDomain) {
                val presentation = domain.toNotificationsSettingsPresentation()
                // Stored before posting, so a change made on the newly shown switches already has
                // its base state.
                settings = presentation
                _settingsState.postEventSuccess(presentation, false)
            } else {
                _settingsState.postEventError(Submit, false)
            }
        }
    }

    // One setter per switch of the screen, each sending only its own field.
    open fun setInAppEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(newsEmails = enabled))

    open fun setMarketingEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(offerEmails = enabled))

    open fun setVibrationEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(newsPush = enabled))

    open fun setBadgeEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(offerPush = enabled))

    open fun setPromoEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(payedTipsPush = enabled))

    open fun setSmsEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(commentsPush = enabled))

    open fun setEmailEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(salesPush = enabled))

    open fun setPushEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(streamMessagePush = enabled))

    open fun setSoundEnabled(enabled: Boolean) = update(NotificationsSettingsUpdateDomain(mentionPush = enabled))

    private fun update(change: NotificationsSettingsUpdateDomain) {
        // Nothing is sent before the first load: there is no state to send along or to revert to.
        val current = settings ?: return
        // Both the request base and the state restored on failure are the snapshot taken when the
        // setter ran. A cancelled request, as when the view model is cleared, doesn't reach this
        // handler, so neither an error nor a revert is posted.
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.handleExceptions()
            _updateState.postEventError(Submit)
            _settingsState.postEventSuccess(current, false)
        }) {
            _updateState.postEventLoading()
            // Two changes sent before the first reply arrives both start from the same snapshot,
            // and settings ends with whichever reply is assigned last.
            settings = updateNotificationsSettingsUseCase.execute(
                UpdateNotificationsSettingsUseCase.NotificationsUpdateParams(current.toNotificationsSettingsDomain(), change)
            ).toNotificationsSettingsPresentation()
            // Null because the new state is kept in settings rather than sent to the view.
            _updateState.postEventSuccess(null)
        }
    }

    open fun registerFirebaseToken(token: String, description: String) {
        // Failures only go to handleExceptions and nothing is posted, so the screen can't tell
        // whether the token was registered.
        viewModelScope.launch(CoroutineExceptionHandler { _, error -> error.handleExceptions() }) {
            registerFirebaseTokenUseCase.execute(
                RegisterFirebaseTokenUseCase.RegisterFirebaseTokenParams(token, description)
            )
        }
    }
}
