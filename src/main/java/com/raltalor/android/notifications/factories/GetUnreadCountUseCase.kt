package com.raltalor.android.notifications.factories

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.notifications.remote.NotificationApi

/** How many of the logged user's notifications are unread. */
open class GetUnreadCountUseCase(private val remote: NotificationApi) : SuspendUseCase<Int, Unit>() {

    override suspend fun buildUseCase(params: Unit): Int = remote.getUnreadCount()
}
