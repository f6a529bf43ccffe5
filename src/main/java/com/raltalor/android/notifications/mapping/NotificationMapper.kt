/*
 * Converts notification models received from the remote layer into presentation models. The
 * notification mapper hands its type to toPresentationType, its content to the content mapper and
 * its user to the shared user mapper. Every other field passes across unchanged.
 */
package com.raltalor.android.notifications.mapping

import com.raltalor.android.notifications.presentation.model.NotificationContentPresentation
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.presentation.model.NotificationPresentation.NotificationType
import com.raltalor.android.notifications.remote.model.NotificationContentRemote
import com.raltalor.android.notifications.remote.model.NotificationRemote
import com.raltalor.android.user.mapper.toPresentationUserSimple

/**
 * Copies all four content fields one to one.
 */
fun NotificationContentRemote.mapToPresentation(): NotificationContentPresentation {
    return NotificationContentPresentation(
            title = title,
            body = body,
            url = url,
            appOnly = appOnly
    )
}

/**
 * A null type, or any remote value not listed here, maps to UNKNOWN, so an unexpected type from
 * the server does not make mapping fail.
 */
fun toPresentationType(type: NotificationRemote.NotificationType?): NotificationType {
    return when (type) {
        NotificationRemote.NotificationType.NEW_VERIFIED_USER -> NotificationType.NEW_VERIFIED_USER
        NotificationRemote.NotificationType.NEW_SUBSCRIBED_POST -> NotificationType.NEW_SUBSCRIBED_POST
        NotificationRemote.NotificationType.NEW_COMMENT -> NotificationType.NEW_COMMENT
        NotificationRemote.NotificationType.NEW_REPLY -> NotificationType.NEW_REPLY
        NotificationRemote.NotificationType.NEW_SALE -> NotificationType.NEW_SALE
        NotificationRemote.NotificationType.NEW_STREAM_MESSAGE -> NotificationType.NEW_STREAM_MESSAGE
        NotificationRemote.NotificationType.CUSTOM_CONTENT -> NotificationType.CUSTOM_CONTENT
        else -> NotificationType.UNKNOWN
    }
}

/**
 * user and content stay null when absent, rather than becoming empty objects.
 */
fun NotificationRemote.mapToPresentation(): NotificationPresentation {
    return NotificationPresentation(
            id = id,
            notificationType = toPresentationType(notificationType),
            unread = unread,
            user = user?.toPresentationUserSimple(),
            postId = postId,
            creationTime = creationTime,
            content = content?.mapToPresentation()
    )
}
