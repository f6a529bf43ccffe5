/*
 * Merges a partial notification settings update into the old settings and saves both through the
 * settings data source. buildUseCase overlays the update on the old settings, maps the merged
 * result and the raw update with SettingsMapper, and sends both in one updateNotificationsSettings
 * call. It then returns the merged settings.
 */
package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.domain.model.NotificationsSettingsUpdateDomain
import com.raltalor.android.settings.mapper.SettingsMapper

open class UpdateNotificationsSettingsUseCase(private val repository: SettingsDataSource) :
    SuspendUseCase<NotificationsSettingsDomain, UpdateNotificationsSettingsUseCase.NotificationsUpdateParams>() {

    /**
     * Pairs the settings the caller currently holds with the partial change to apply to them.
     */
    class NotificationsUpdateParams(
        val settingsOld: NotificationsSettingsDomain,
        val settingsUpdate: NotificationsSettingsUpdateDomain
    )

    override suspend fun buildUseCase(params: NotificationsUpdateParams): NotificationsSettingsDomain {
        /**
         * A null update field keeps the old value, so an update can change a setting but never
         * clear it: newsPush null over an old true stays true, while false replaces it. Arguments
         * are positional and must follow the constructor's order.
         */
        val notificationsSettingsDomain = NotificationsSettingsDomain(
            params.settingsUpdate.researchEmails ?: params.settingsOld.researchEmails,
            params.settingsUpdate.remainderEmails ?: params.settingsOld.remainderEmails,
            params.settingsUpdate.productEmails ?: params.settingsOld.productEmails,
            params.settingsUpdate.newsEmails ?: params.settingsOld.newsEmails,
            params.settingsUpdate.offerEmails ?: params.settingsOld.offerEmails,
            params.settingsUpdate.remainderPush ?: params.settingsOld.remainderPush,
            params.settingsUpdate.productPush ?: params.settingsOld.productPush,
            params.settingsUpdate.newsPush ?: params.settingsOld.newsPush,
            params.settingsUpdate.offerPush ?: params.settingsOld.offerPush,
            params.settingsUpdate.freeTipsPush ?: params.settingsOld.freeTipsPush,
            params.settingsUpdate.payedTipsPush ?: params.settingsOld.payedTipsPush,
            params.settingsUpdate.commentsPush ?: params.settingsOld.commentsPush,
            params.settingsUpdate.salesPush ?: params.settingsOld.salesPush,
            params.settingsUpdate.streamMessagePush ?: params.settingsOld.streamMessagePush,
            params.settingsUpdate.mentionPush ?: params.settingsOld.mentionPush
        )
        val notificationsSettingsData =
            SettingsMapper.toNotificationsSettingsData(notificationsSettingsDomain)
        val notificationsUpdateData =
            SettingsMapper.toNotificationsSettingsUpdateData(params.settingsUpdate)
        /**
         * If this call throws, the exception propagates and no merged settings are returned.
         */
        repository.updateNotificationsSettings(notificationsSettingsData, notificationsUpdateData)
        /**
         * The result is the locally merged object, not anything read back from the data source.
         */
        return notificationsSettingsDomain
    }
}
