/*
 * Resets local account state against three sources: it refreshes the session, drops the cached
 * user, then clears settings. It takes no input and returns nothing. Because refreshSession runs
 * first, a failure there leaves the cached user and the settings untouched.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class SetupAccountUseCase(private val authRepository: SessionApi,
                                        private val userRepository: UserRemoteDataSource,
                                        private val settingsRepository: SettingsDataSource): SuspendUseCase<Unit, Unit>() {
    /**
     * Runs in order. If clearCachedUser throws, the session is already refreshed but settings are not.
     */
    override suspend fun buildUseCase(parameters: Unit) {
        authRepository.refreshSession()
        userRepository.clearCachedUser()
        settingsRepository.clearSettings()
    }
}
