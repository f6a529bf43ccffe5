package com.raltalor.android.notifications.factories

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.device.repository.SettingsDataSource

/**
 * Registers this device's push token, with a description of the device, for the logged user.
 */
open class RegisterFirebaseTokenUseCase(private val deviceRepository: SettingsDataSource) :
    SuspendUseCase<Unit, RegisterFirebaseTokenUseCase.RegisterFirebaseTokenParams>() {

    override suspend fun buildUseCase(params: RegisterFirebaseTokenParams) =
        deviceRepository.registerFirebaseToken(params.token, params.description)

    class RegisterFirebaseTokenParams(val token: String, val description: String)
}
