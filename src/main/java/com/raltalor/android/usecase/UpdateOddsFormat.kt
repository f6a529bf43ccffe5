/*
 * Saves the chosen odds format through the settings data source, with SuspendUseCase running the
 * save on Dispatchers.IO and returning Unit.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.data.model.OddsFormatData
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.common.usecase.SuspendUseCase

open class UpdateOddsFormat(private val deviceRepository: SettingsDataSource) : SuspendUseCase<Unit, OddsFormatData>() {

    override suspend fun buildUseCase(data: OddsFormatData) {
        deviceRepository.saveOddsFormat(data)
    }
}
