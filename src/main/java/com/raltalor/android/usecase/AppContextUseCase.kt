/*
 * Fetches the app context from the settings data source and returns the remote model unmapped; the
 * Unit parameter means callers pass no input.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.remote.model.ContextRemote
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.common.usecase.SuspendUseCase

class AppContextUseCase(private val deviceRepository: SettingsDataSource) :
    SuspendUseCase<ContextRemote, Unit>() {

    override suspend fun buildUseCase(params: Unit): ContextRemote {
        return deviceRepository.getAppContext()
    }
}
