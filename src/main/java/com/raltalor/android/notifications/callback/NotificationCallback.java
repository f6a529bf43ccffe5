/*
 * Two callbacks keyed by an int notification id: one passes a new message string, and the other
 * passes the selected presentation model.
 */
package com.raltalor.android.notifications.callback;

import com.raltalor.android.notifications.presentation.model.NotificationPresentation;

public interface NotificationCallback {
	void onMessageUpdated(int notificationId, String message);
	void onNotificationSelected(NotificationPresentation notificationPresentation, int notificationId);

}
