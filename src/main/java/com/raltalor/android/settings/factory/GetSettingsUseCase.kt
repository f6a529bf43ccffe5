/*
 * Loads one settings group, chosen by SettingsType, from the settings data source and maps it to
 * its domain model, adding user permissions for the profile group.
 */
package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.domain.model.SettingsDomain
import com.raltalor.android.settings.mapper.SettingsMapper
import com.raltalor.android.user.data.model.UserData
import com.raltalor.android.user.domain.model.SettingsType
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class GetSettingsUseCase(
    private val userRepository: UserRemoteDataSource,
    private val settingRepository: SettingsDataSource
) : SuspendUseCase<SettingsDomain, SettingsType>() {

    /**
     * The when is an expression with no else branch, so every SettingsType value needs its own
     * branch here for the code to compile.
     */
    override suspend fun buildUseCase(type: SettingsType): SettingsDomain {
        return when (type) {
            SettingsType.COMMENTS -> SettingsMapper.toCommentsSettingsDomain(settingRepository.getCommentsSettings(true))
            SettingsType.NOTIFICATIONS -> SettingsMapper.toNotificationsSettingsDomain(settingRepository.getNotificationsSettings(true))
            // Profile settings also need two flags: whether the user's permissions contain
            // SHOW_STATS and CREATE_STREAM_MESSAGES. The user is loaded first, then the profile
            // settings, one after the other.
            SettingsType.PROFILE -> {
                val user = userRepository.getUser(false)
                val profile = settingRepository.getProfileSettings(true)

                SettingsMapper.toProfileSettingsDomain(
                    profile,
                    user.permissions.contains(UserData.Permission.SHOW_STATS),
                    user.permissions.contains(UserData.Permission.CREATE_STREAM_MESSAGES)
                )
            }
        }
    }
}
