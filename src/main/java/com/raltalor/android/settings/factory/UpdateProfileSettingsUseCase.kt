/*
 * Merges a partial profile settings update into the old profile settings and stores the result
 * through the settings data source. buildUseCase builds the merged settings, maps it and the raw
 * update with SettingsMapper, sends both in one updateProfileSettings call, and returns the merged
 * settings once that call returns.
 */
package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsUpdateDomain
import com.raltalor.android.settings.mapper.SettingsMapper

open class UpdateProfileSettingsUseCase(private val repository: SettingsDataSource) :
    SuspendUseCase<ProfileSettingsDomain, UpdateProfileSettingsUseCase.ProfileSettingsUpdateParams>() {

    /**
     * settingsOld must hold the current settings, because every field the update leaves null is
     * copied from it.
     */
    class ProfileSettingsUpdateParams(
        val settingsOld: ProfileSettingsDomain,
        val settingsUpdate: ProfileSettingsUpdateDomain
    )

    override suspend fun buildUseCase(params: ProfileSettingsUpdateParams): ProfileSettingsDomain {
        /**
         * hasStats and hasChannel are always copied from the old settings, so this use case never
         * changes them. Every other field takes the update's value unless it is null: showYield
         * false in the update overrides an old true, while null keeps true.
         */
        val profileSettingsDomain = ProfileSettingsDomain(
            params.settingsOld.hasStats,
            params.settingsOld.hasChannel,
            params.settingsUpdate.showFollowers ?: params.settingsOld.showFollowers,
            params.settingsUpdate.showStats ?: params.settingsOld.showStats,
            params.settingsUpdate.showStatsBySport ?: params.settingsOld.showStatsBySport,
            params.settingsUpdate.showFreeTipsStats ?: params.settingsOld.showFreeTipsStats,
            params.settingsUpdate.showPayedTipsStats ?: params.settingsOld.showPayedTipsStats,
            params.settingsUpdate.showTipsHistory ?: params.settingsOld.showTipsHistory,
            params.settingsUpdate.showProfitChart ?: params.settingsOld.showProfitChart,
            params.settingsUpdate.showYield ?: params.settingsOld.showYield,
            params.settingsUpdate.showProfit ?: params.settingsOld.showProfit,
            params.settingsUpdate.publicStream ?: params.settingsOld.publicStream
        )
        val profileSettingsData = SettingsMapper.toProfileSettingsData(profileSettingsDomain)
        val profileSettingsUpdateData =
            SettingsMapper.toProfileSettingsUpdateData(params.settingsUpdate)
        /**
         * An exception here propagates, so the caller gets no merged settings for a failed save.
         */
        repository.updateProfileSettings(profileSettingsData, profileSettingsUpdateData)
        return profileSettingsDomain
    }
}
