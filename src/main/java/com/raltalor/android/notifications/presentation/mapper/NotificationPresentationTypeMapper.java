/*
 * Builds two tables from NotificationPresentation.NotificationType ordinals to branch numbers,
 * filled once in the static initializer. Both give the same six types the same numbers, 1 to 6,
 * and any constant not listed reads 0 in either table.
 */
package com.raltalor.android.notifications.presentation.mapper;

import com.raltalor.android.notifications.presentation.model.NotificationPresentation;

/**
 * Ordinal lookup tables used by when-expressions over {@link NotificationPresentation.NotificationType}.
 */
public final class NotificationPresentationTypeMapper {
    /**
     * Sized by the presentation enum's value count, so every ordinal is in range.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NotificationPresentation.NotificationType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each constant is stored in a local so the second table can reuse it instead of looking
        // it up again.
        NotificationPresentation.NotificationType verifiedUser = NotificationPresentation.NotificationType.NEW_VERIFIED_USER;
        $EnumSwitchMapping$0[verifiedUser.ordinal()] = 1;
        NotificationPresentation.NotificationType subscribedPost = NotificationPresentation.NotificationType.NEW_SUBSCRIBED_POST;
        $EnumSwitchMapping$0[subscribedPost.ordinal()] = 2;
        NotificationPresentation.NotificationType comment = NotificationPresentation.NotificationType.NEW_COMMENT;
        $EnumSwitchMapping$0[comment.ordinal()] = 3;
        NotificationPresentation.NotificationType reply = NotificationPresentation.NotificationType.NEW_REPLY;
        $EnumSwitchMapping$0[reply.ordinal()] = 4;
        NotificationPresentation.NotificationType sale = NotificationPresentation.NotificationType.NEW_SALE;
        $EnumSwitchMapping$0[sale.ordinal()] = 5;
        NotificationPresentation.NotificationType streamMessage = NotificationPresentation.NotificationType.NEW_STREAM_MESSAGE;
        $EnumSwitchMapping$0[streamMessage.ordinal()] = 6;
        // Unlike the remote mapper's seven entries, this second table stops at six:
        // NEW_STREAM_MESSAGE gives 6 and no constant gives 7.
        $EnumSwitchMapping$1 = new int[NotificationPresentation.NotificationType.values().length];
        $EnumSwitchMapping$1[verifiedUser.ordinal()] = 1;
        $EnumSwitchMapping$1[subscribedPost.ordinal()] = 2;
        $EnumSwitchMapping$1[comment.ordinal()] = 3;
        $EnumSwitchMapping$1[reply.ordinal()] = 4;
        $EnumSwitchMapping$1[sale.ordinal()] = 5;
        $EnumSwitchMapping$1[streamMessage.ordinal()] = 6;
    }
}
