/*
 * Wipes the cached user and two separate settings stores, then ends the session through
 * SessionApi. The device store's SettingsDataSource is imported under the alias DeviceRepository
 * so it can sit beside the settings package's type of the same name.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.device.repository.SettingsDataSource as DeviceRepository
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class LogoutUseCase(
    private val authRepository: SessionApi,
    private val deviceRepository: DeviceRepository,
    private val userRepository: UserRemoteDataSource,
    private val settingRepository: SettingsDataSource
) : SuspendUseCase<Unit, Unit>() {

    /**
     * Calls run in order, so a throw skips every later step, logout included.
     */
    override suspend fun buildUseCase(params: Unit) {
        userRepository.clearCachedUser()
        deviceRepository.clearSettings()
        settingRepository.clearSettings()
        authRepository.logout()
    }
}
