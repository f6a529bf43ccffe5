/*
 * Holds a table that turns a NotificationPresentation.NotificationType into a switch case number.
 * The array is indexed by the constant's ordinal and is filled once in the static block.
 */
package com.raltalor.android.notifications.androidservice;

import com.raltalor.android.notifications.presentation.model.NotificationPresentation;

/** Ordinal lookup table for switches over {@link NotificationPresentation.NotificationType}. */
public final class NotificationTypeSwitchMappings {
    /**
     * The array has one slot per enum constant. A constant not assigned below keeps the int
     * default 0 and so matches none of cases 1 to 6; for example, NEW_COMMENT's slot holds 3.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NotificationPresentation.NotificationType.values().length];

    static {
        $EnumSwitchMapping$0[NotificationPresentation.NotificationType.NEW_VERIFIED_USER.ordinal()] = 1;
        $EnumSwitchMapping$0[NotificationPresentation.NotificationType.NEW_SUBSCRIBED_POST.ordinal()] = 2;
        $EnumSwitchMapping$0[NotificationPresentation.NotificationType.NEW_COMMENT.ordinal()] = 3;
        $EnumSwitchMapping$0[NotificationPresentation.NotificationType.NEW_REPLY.ordinal()] = 4;
        $EnumSwitchMapping$0[NotificationPresentation.NotificationType.NEW_SALE.ordinal()] = 5;
        $EnumSwitchMapping$0[NotificationPresentation.NotificationType.NEW_STREAM_MESSAGE.ordinal()] = 6;
    }
}
