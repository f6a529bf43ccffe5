/*
 * Carries fifteen read-only Boolean flags, five named for emails and ten for push. None has a
 * default, so every caller must pass each one.
 */
package com.raltalor.android.settings.cache.model

class NotificationsSettingsCache(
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
