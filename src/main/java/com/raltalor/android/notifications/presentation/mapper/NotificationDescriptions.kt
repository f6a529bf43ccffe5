/*
 * Turns a notification type into the localized sentence shown for it, with one variant for the
 * in-app list and one for push messages. Both read string resources through the given Context.
 */
package com.raltalor.android.notifications.presentation.mapper

import android.content.Context
import com.raltalor.android.R
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.presentation.model.NotificationPresentation.NotificationType

/**
 * CUSTOM_CONTENT and UNKNOWN have no resource here and yield an empty string; the view holder
 * shows custom notifications using their content's own text instead.
 */
fun NotificationPresentation.getNotificationDescription(context: Context): String {
    return when (this.notificationType) {
        NotificationType.NEW_VERIFIED_USER -> context.resources.getString(R.string.notification_new_verified_user)
        NotificationType.NEW_SUBSCRIBED_POST -> context.resources.getString(R.string.notification_new_subscribed_post)
        NotificationType.NEW_COMMENT -> context.resources.getString(R.string.notification_new_comment)
        NotificationType.NEW_REPLY -> context.resources.getString(R.string.notification_new_reply)
        NotificationType.NEW_SALE -> context.resources.getString(R.string.notification_new_sale)
        NotificationType.NEW_STREAM_MESSAGE -> context.resources.getString(R.string.notification_new_channel_message)
        else -> ""
    }

}

/**
 * Same type mapping as the list description, but it picks the push-specific string for each type.
 */
fun NotificationType.getNotificationDescriptionToPush(context: Context): String {
    return when (this) {
        NotificationType.NEW_VERIFIED_USER -> context.resources.getString(R.string.notification_new_verified_user_push)
        NotificationType.NEW_SUBSCRIBED_POST -> context.resources.getString(R.string.notification_new_subscribed_post_push)
        NotificationType.NEW_COMMENT -> context.resources.getString(R.string.notification_new_comment_push)
        NotificationType.NEW_REPLY -> context.resources.getString(R.string.notification_new_reply_push)
        NotificationType.NEW_SALE -> context.resources.getString(R.string.notification_new_sale_push)
        // Stream messages reuse the in-list resource instead of a push variant, so both functions
        // return the same text for this type.
        NotificationType.NEW_STREAM_MESSAGE -> context.resources.getString(R.string.notification_new_channel_message)
        else -> ""
    }
}
