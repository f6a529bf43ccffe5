/*
 * Holds every notification flag as a non-null boolean, split into email and push flags.
 */
package com.raltalor.android.settings.domain.model

/**
 * Five email flags come first, then ten push flags; only some topics appear in both groups.
 */
class NotificationsSettingsDomain(
    val researchEmails: Boolean,
    val remainderEmails: Boolean,
    val productEmails: Boolean,
    val newsEmails: Boolean,
    val offerEmails: Boolean,
    val remainderPush: Boolean,
    val productPush: Boolean,
    val newsPush: Boolean,
    val offerPush: Boolean,
    val freeTipsPush: Boolean,
    val payedTipsPush: Boolean,
    val commentsPush: Boolean,
    val salesPush: Boolean,
    val streamMessagePush: Boolean,
    val mentionPush: Boolean
): SettingsDomain()
