/*
 * Carries the same fifteen Boolean flags, in the same order, as NotificationsSettingsCache. None
 * is nullable and none has a default, so each must be passed.
 */
package com.raltalor.android.settings.data.model

class NotificationsSettingsData(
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
)
