/*
 * Passes the string param to SessionApi.loginAs, then clears the cached user and the settings
 * store. Unlike LogoutUseCase, it leaves the device settings store untouched.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class SessionSetupUseCase(
    private val authRepository: SessionApi,
    private val userRepository: UserRemoteDataSource,
    private val settingsRepository: SettingsDataSource
) : SuspendUseCase<Unit, String>() {

    /**
     * Steps run in order; if loginAs throws, clearCachedUser and clearSettings are skipped.
     */
    override suspend fun buildUseCase(params: String) {
        authRepository.loginAs(params)
        // The clearing runs only after loginAs has returned, so the old cache stays until the new
        // login succeeds.
        userRepository.clearCachedUser()
        settingsRepository.clearSettings()
    }
}
