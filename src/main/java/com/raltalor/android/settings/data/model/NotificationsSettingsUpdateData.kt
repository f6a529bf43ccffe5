/*
 * Mirrors NotificationsSettingsData field for field, but all fifteen flags are nullable Booleans.
 * Any mix of them may be null while the rest hold values.
 */
package com.raltalor.android.settings.data.model

class NotificationsSettingsUpdateData(
    val researchEmails: Boolean?,
    val remainderEmails: Boolean?,
    val productEmails: Boolean?,
    val newsEmails: Boolean?,
    val offerEmails: Boolean?,
    val remainderPush: Boolean?,
    val productPush: Boolean?,
    val newsPush: Boolean?,
    val offerPush: Boolean?,
    val freeTipsPush: Boolean?,
    val payedTipsPush: Boolean?,
    val commentsPush: Boolean?,
    val salesPush: Boolean?,
    val streamMessagePush: Boolean?,
    val mentionPush: Boolean?
)
