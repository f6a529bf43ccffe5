/*
 * Loads the profile settings once on construction and sends single-toggle updates, reporting
 * through two LiveData event streams: loadState for the settings shown and updateState for the
 * outcome of a change. A successful load stores the presentation in profileSettings, and every
 * update uses it as the old value; updates are ignored until then. Failures go to LoadErrorHandler
 * or UpdateErrorHandler, which post to these streams directly, and a failed update re-posts the
 * snapshot taken before the call.
 */
package com.raltalor.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsUpdateDomain
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateProfileSettingsUseCase
import com.raltalor.android.settings.mapping.toProfileSettingsDomain
import com.raltalor.android.settings.mapping.toProfileSettingsPresentation
import com.raltalor.android.settings.presentation.model.ProfileSettingsPresentation
import com.raltalor.android.user.domain.model.SettingsType
import kotlinx.coroutines.launch

open class ProfileSettingsViewModel(
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateProfileSettings: UpdateProfileSettingsUseCase
) : BaseViewModel() {

    /**
     * Internal so the error handlers in this package can post to it; the public getters expose it
     * read-only.
     */
    internal val loadState = MutableLiveData<Event<ViewAction>>()
    internal val updateState = MutableLiveData<Event<ViewAction>>()
    /**
     * Last settings confirmed by a load or a successful update; it stays null if the load failed.
     */
    private var profileSettings: ProfileSettingsPresentation? = null

    init {
        loadProfileSettings()
    }

    fun getLoadState(): LiveData<Event<ViewAction>> = loadState
    fun getUpdateState(): LiveData<Event<ViewAction>> = updateState

    open fun loadProfileSettings() {
        viewModelScope.launch(LoadErrorHandler(this)) {
            loadState.postEventLoading(false)
            val settings = getSettingsUseCase.execute(SettingsType.PROFILE)

            // Any result that is not ProfileSettingsDomain gets the same Submit error event that
            // the load error handler posts.
            if (settings is ProfileSettingsDomain) {
                val presentation = settings.toProfileSettingsPresentation()
                profileSettings = presentation
                loadState.postEventSuccess(presentation, false)
            } else {
                loadState.postEventError(Submit)
            }
        }
    }

    /**
     * Each setter fills one position of ProfileSettingsUpdateDomain and leaves the earlier ones
     * null, e.g. setSmsEnabled(true) passes (null, null, true).
     */
    open fun setNotificationsEnabled(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(enabled)
    )

    open fun setPushEnabled(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, enabled)
    )

    open fun setSmsEnabled(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, enabled)
    )

    open fun setMarketingEnabled(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, enabled)
    )

    open fun setSoundEnabled(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, null, enabled)
    )

    open fun setVibrationEnabled(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, null, null, enabled)
    )

    open fun setFavoritesOnly(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, null, null, null, enabled)
    )

    open fun setAutoLogout(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, null, null, null, null, enabled)
    )

    open fun setShowTutorial(enabled: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, null, null, null, null, null, enabled)
    )

    /**
     * Inverted: setMuted(true) puts false in the tenth position, and setMuted(false) puts true.
     */
    open fun setMuted(muted: Boolean) = submitUpdate(
        ProfileSettingsUpdateDomain(null, null, null, null, null, null, null, null, null, !muted)
    )

    private fun submitUpdate(domain: ProfileSettingsUpdateDomain) {
        // Without a loaded snapshot there is no old value to send, so the call does nothing and
        // posts no event.
        val current = profileSettings ?: return
        // current is captured before launching so the handler can restore exactly what was shown
        // if the update throws.
        viewModelScope.launch(UpdateErrorHandler(current, this, domain)) {
            updateState.postEventLoading(false)
            val updated = updateProfileSettings.execute(
                UpdateProfileSettingsUseCase.ProfileSettingsUpdateParams(
                    settingsOld = current.toProfileSettingsDomain(), settingsUpdate = domain
                )
            )
            // Reached only on success; on failure profileSettings keeps the pre-update value.
            profileSettings = updated.toProfileSettingsPresentation()
            updateState.postEventSuccess(null, false)
        }
    }
}
