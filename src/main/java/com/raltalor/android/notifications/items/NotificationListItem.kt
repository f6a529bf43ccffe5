/*
 * Sealed base for notification list entries, so when expressions over entries can be checked for
 * exhaustiveness.
 */
package com.raltalor.android.notifications.items

sealed class NotificationListItem
