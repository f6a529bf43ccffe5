/*
 * Wraps one notification as an entry in the notification list.
 */
package com.raltalor.android.notifications.items

import com.raltalor.android.notifications.presentation.model.NotificationPresentation

class NotificationItem(val notification: NotificationPresentation): NotificationListItem()
