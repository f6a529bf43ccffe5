/*
 * Adapts the Retrofit NotificationService to the NotificationApi contract, so the notification use
 * cases depend on NotificationApi rather than on the service.
 */
package com.raltalor.android.notifications.remote

/**
 * NotificationApi on the Retrofit NotificationService; each call is forwarded unchanged.
 */
class NotificationRemoteDataSource(private val service: NotificationService) : NotificationApi {

    /**
     * A null cursor reaches the service as is, and the service's Retrofit binding then leaves it
     * out of the query.
     */
    override suspend fun getNotifications(cursor: String?, limit: Int) = service.getNotifications(cursor, limit)

    override suspend fun getUnreadCount() = service.getUnreadCount()

    override suspend fun setRead(notificationId: Long) = service.setRead(notificationId)

    override suspend fun setReadFrom(from: String) = service.setReadFrom(from)
}
