package com.raltalor.android.usecase

import com.raltalor.android.common.data.model.OddsFormatData
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.common.usecase.SuspendUseCase

class OddsFormatUseCase(private val deviceRepository: SettingsDataSource) :
    SuspendUseCase<OddsFormatData, Unit>() {

    /**
     * No mapping happens here, because the repository already returns the data-layer type.
     */
    override suspend fun buildUseCase(params: Unit): OddsFormatData {
        return deviceRepository.getOddsFormat()
    }
}
