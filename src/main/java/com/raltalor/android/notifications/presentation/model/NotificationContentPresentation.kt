/*
 * The content of a custom notification: a required body, an optional title and url, and an appOnly
 * flag.
 */
package com.raltalor.android.notifications.presentation.model

class NotificationContentPresentation(
    val title: String?,
    val body: String,
    val url: String?,
    val appOnly: Boolean
)
