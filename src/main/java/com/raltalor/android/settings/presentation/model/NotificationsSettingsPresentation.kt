/*
 * Immutable data class of notification flags, with email fields first and then push fields;
 * generated equality and copy cover every field.
 */
package com.raltalor.android.settings.presentation.model

data class NotificationsSettingsPresentation(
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
