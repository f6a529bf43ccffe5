/*
 * Retrofit bindings for the current user's notification endpoints. The paths have no leading
 * slash, so they resolve under the base URL's path.
 */
package com.raltalor.android.notifications.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.notifications.remote.model.NotificationRemote
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationService {

    /**
     * Retrofit drops a query parameter whose value is null, so a null cursor sends only limit.
     */
    @GET("api/v1/users/me/notifications")
    suspend fun getNotifications(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): CursorPaginationRemote<NotificationRemote>

    @GET("api/v1/users/me/notifications/unread")
    suspend fun getUnreadCount(): Int

    @PUT("api/v1/users/me/notifications/{id}/read")
    suspend fun setRead(@Path("id") notificationId: Long)

    /**
     * A PUT with no body: from travels as a query parameter.
     */
    @PUT("api/v1/users/me/notifications/read")
    suspend fun setReadFrom(@Query("from") from: String)
}
