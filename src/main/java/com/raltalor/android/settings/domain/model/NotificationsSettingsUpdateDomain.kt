/*
 * Mirrors NotificationsSettingsDomain, with each flag nullable and defaulting to null.
 */
package com.raltalor.android.settings.domain.model

/**
 * Named arguments let a caller set any subset of the fifteen flags and leave the rest null.
 */
class NotificationsSettingsUpdateDomain(
    val researchEmails: Boolean? = null,
    val remainderEmails: Boolean? = null,
    val productEmails: Boolean? = null,
    val newsEmails: Boolean? = null,
    val offerEmails: Boolean? = null,
    val remainderPush: Boolean? = null,
    val productPush: Boolean? = null,
    val newsPush: Boolean? = null,
    val offerPush: Boolean? = null,
    val freeTipsPush: Boolean? = null,
    val payedTipsPush: Boolean? = null,
    val commentsPush: Boolean? = null,
    val salesPush: Boolean? = null,
    val streamMessagePush: Boolean? = null,
    val mentionPush: Boolean? = null
)
