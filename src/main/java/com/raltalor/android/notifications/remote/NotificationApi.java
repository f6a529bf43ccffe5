/*
 * Declares the notification endpoints as Kotlin suspending calls seen from Java. Each method takes
 * a Continuation that receives the result, and the returned Object is either that result or the
 * coroutine suspension marker.
 */
package com.raltalor.android.notifications.remote;

import com.raltalor.android.common.remote.model.CursorPaginationRemote;
import com.raltalor.android.notifications.remote.model.NotificationRemote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationApi {
    Object getNotifications(String cursor, int limit, Continuation<? super CursorPaginationRemote<NotificationRemote>> continuation);

    Object getUnreadCount(Continuation<? super Integer> continuation);

    Object setRead(long notificationId, Continuation<? super Unit> continuation);

    Object setReadFrom(String from, Continuation<? super Unit> continuation);
}
