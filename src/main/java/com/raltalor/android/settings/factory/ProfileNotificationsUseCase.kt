/*
 * Switches notifications for a single profile on or off, calling either the enable or the disable
 * method of the settings data source as the params flag chooses.
 */
package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource

open class ProfileNotificationsUseCase(private val repository: SettingsDataSource) : SuspendUseCase<Unit, ProfileNotificationsUseCase.ProfileNotificationsParams>() {
    override suspend fun buildUseCase(params: ProfileNotificationsParams) {
        if (params.isEnabled)
            repository.enableProfileNotifications(params.profileId)
        else
            repository.disableProfileNotifications(params.profileId)
    }

    /**
     * The flag is stored privately and is only read through isEnabled.
     */
    class ProfileNotificationsParams(private val enabled: Boolean, val profileId: Int) {
        val isEnabled: Boolean
            get() = enabled
    }
}
