/*
 * Notification display text; title and url are nullable, body is not.
 */
package com.raltalor.android.notifications.remote.model

class NotificationContentRemote(
    val title: String?,
    val body: String,
    val url: String?,
    val appOnly: Boolean
)
