package com.raltalor.android.notifications.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

/**
 * One entry of the logged user's notification list. A type the app doesn't know arrives as null.
 */
class NotificationRemote(
    val id: Long,
    val notificationType: NotificationType?,
    val unread: Boolean,
    val user: UserSimpleRemote?,
    val postId: Long?,
    val creationTime: Date,
    val content: NotificationContentRemote?
) {
    enum class NotificationType {
        NEW_VERIFIED_USER,
        NEW_SUBSCRIBED_POST,
        NEW_COMMENT,
        NEW_REPLY,
        NEW_SALE,
        NEW_STREAM_MESSAGE,
        CUSTOM_CONTENT
    }
}
