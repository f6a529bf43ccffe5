/*
 * Applies a partial comments-settings update by merging it onto the previous settings. It then
 * hands both the merged state and the raw update to the settings data source and returns the
 * merged state to the caller.
 */
package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.CommentsSettingsUpdateDomain
import com.raltalor.android.settings.mapper.SettingsMapper

open class CommentsSettingsUseCase(
    private val settingRepository: SettingsDataSource
) : SuspendUseCase<CommentsSettingsDomain, CommentsSettingsUseCase.CommentsSettingsParams>() {

    override suspend fun buildUseCase(params: CommentsSettingsParams): CommentsSettingsDomain {
        // An unset value in the update keeps the current setting.
        val update = CommentsSettingsDomain(
            disableComments = params.settingsUpdate.disableComments ?: params.settingsOld.disableComments
        )

        // The data source receives the full merged state and the partial update as separate
        // arguments. If this call throws, the exception propagates and nothing is returned.
        settingRepository.updateCommentsSettings(
            SettingsMapper.toCommentsSettingsData(update),
            SettingsMapper.toCommentsSettingsUpdateData(params.settingsUpdate)
        )
        return update
    }

    /**
     * Holds the settings before the change together with the requested, possibly partial, update.
     */
    class CommentsSettingsParams(val settingsOld: CommentsSettingsDomain, val settingsUpdate: CommentsSettingsUpdateDomain)
}
