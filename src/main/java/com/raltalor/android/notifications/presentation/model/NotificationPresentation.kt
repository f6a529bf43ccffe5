/*
 * One in-app notification entry. unread is a var, so it can be changed in place, and user, postId
 * and content may be null.
 */
package com.raltalor.android.notifications.presentation.model

import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date

data class NotificationPresentation(
    val id: Long,
    val notificationType: NotificationType,
    var unread: Boolean,
    val user: UserSimplePresentation?,
    val postId: Long?,
    val creationTime: Date,
    val content: NotificationContentPresentation?
) {
    /**
     * The push service parses these names with valueOf, so renaming a constant changes which
     * payload strings are recognized.
     */
    enum class NotificationType {
        NEW_VERIFIED_USER,
        NEW_SUBSCRIBED_POST,
        NEW_COMMENT,
        NEW_REPLY,
        NEW_SALE,
        NEW_STREAM_MESSAGE,
        CUSTOM_CONTENT,
        UNKNOWN
    }
}
