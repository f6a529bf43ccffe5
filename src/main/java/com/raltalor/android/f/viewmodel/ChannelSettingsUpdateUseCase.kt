/*
 * Merges a partial channel settings update into the current settings. It stores both the merged
 * result and the raw update through SettingsDataSource, then returns the merged settings.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.mapper.SettingsMapper
import com.raltalor.android.settings.domain.model.ChannelSettingsDomain
import com.raltalor.android.settings.domain.model.ChannelSettingsUpdateDomain

open class ChannelSettingsUpdateUseCase(
    private val settingRepository: SettingsDataSource
) : SuspendUseCase<ChannelSettingsDomain, ChannelSettingsUpdateUseCase.ChannelSettingsUpdateParams>() {

    /**
     * Example: an old publicStream A with an update publicStream of null gives A, and with an
     * update of B it gives B.
     */
    override suspend fun buildUseCase(params: ChannelSettingsUpdateParams): ChannelSettingsDomain {
        // Values left unset in the update keep their old setting
        val settingsNew = ChannelSettingsDomain(
            publicStream = params.settingsUpdate.publicStream ?: params.settingsOld.publicStream
        )
        // The merged settings and the update as given are mapped separately and sent together.
        settingRepository.updateChannelSettings(
            SettingsMapper.toChannelSettingsData(settingsNew),
            SettingsMapper.toChannelSettingsUpdateData(params.settingsUpdate)
        )
        // Reached only after updateChannelSettings returns, because nothing here catches an error.
        return settingsNew
    }

    class ChannelSettingsUpdateParams(
        val settingsOld: ChannelSettingsDomain,
        val settingsUpdate: ChannelSettingsUpdateDomain
    )
}
