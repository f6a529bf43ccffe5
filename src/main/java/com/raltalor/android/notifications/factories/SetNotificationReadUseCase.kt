/*
 * Wraps NotificationApi.setRead as a SuspendUseCase whose Long parameter is the notification id,
 * passed on unchanged; nothing is returned.
 */
package com.raltalor.android.notifications.factories

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.notifications.remote.NotificationApi

/** Marks one notification, by id, read. */
open class SetNotificationReadUseCase(private val remote: NotificationApi) : SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(params: Long) = remote.setRead(params)
}
