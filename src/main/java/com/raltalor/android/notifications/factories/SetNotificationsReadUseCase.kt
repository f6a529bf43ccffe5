package com.raltalor.android.notifications.factories

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.notifications.remote.NotificationApi

/** Marks read every notification up to the given head cursor. */
open class SetNotificationsReadUseCase(private val remote: NotificationApi) : SuspendUseCase<Unit, String>() {

    override suspend fun buildUseCase(params: String) = remote.setReadFrom(params)
}
