/*
 * Builds one table from NotificationRemote.NotificationType ordinals to branch numbers, filled
 * once in the static initializer. The seven listed types get 1 to 7 in the listed order, and any
 * other constant reads 0.
 */
package com.raltalor.android.notifications.mapping;

import com.raltalor.android.notifications.remote.model.NotificationRemote;

/**
 * Ordinal lookup table used by when-expressions over {@link NotificationRemote.NotificationType}.
 */
public final class NotificationRemoteTypeMapper {
    public static final int[] $EnumSwitchMapping$0 = new int[NotificationRemote.NotificationType.values().length];

    static {
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.NEW_VERIFIED_USER.ordinal()] = 1;
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.NEW_SUBSCRIBED_POST.ordinal()] = 2;
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.NEW_COMMENT.ordinal()] = 3;
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.NEW_REPLY.ordinal()] = 4;
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.NEW_SALE.ordinal()] = 5;
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.NEW_STREAM_MESSAGE.ordinal()] = 6;
        // CUSTOM_CONTENT takes the last branch, 7. A constant added to the enum would read 0 until
        // it is listed here.
        $EnumSwitchMapping$0[NotificationRemote.NotificationType.CUSTOM_CONTENT.ordinal()] = 7;
    }
}
