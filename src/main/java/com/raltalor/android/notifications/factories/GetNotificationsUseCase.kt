/*
 * Passes a SearchRequest's query and limit to NotificationApi.getNotifications and returns the
 * page it gives back unchanged.
 */
package com.raltalor.android.notifications.factories

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.notifications.remote.NotificationApi
import com.raltalor.android.notifications.remote.model.NotificationRemote

/** One page of the logged user's notifications, from the request's cursor. */
open class GetNotificationsUseCase(private val remote: NotificationApi) :
    SuspendUseCase<CursorPaginationRemote<NotificationRemote>, SearchRequest>() {

    /**
     * Whatever the remote throws is not caught here, so handling it is left to SuspendUseCase and
     * its callers.
     */
    override suspend fun buildUseCase(params: SearchRequest) = remote.getNotifications(params.query, params.limit)
}
