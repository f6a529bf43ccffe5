/*
 * Mirrors UserSettingsRemote field for field, but every flag is a nullable Boolean that defaults
 * to null. A caller can therefore build one by naming only the flags it wants to change, and null
 * marks a flag that was not given.
 */
package com.raltalor.android.user.remote.model

/**
 * For example, UserSettingsUpdateRemote(newsPush = false) sets newsPush to false and leaves the
 * other twenty-five flags null.
 */
class UserSettingsUpdateRemote(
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
    val disableComments: Boolean? = null,
    val commentsPush: Boolean? = null,
    val salesPush: Boolean? = null,
    val showFollowers: Boolean? = null,
    val showStats: Boolean? = null,
    val showStatsBySport: Boolean? = null,
    val showFreeTipsStats: Boolean? = null,
    val showPayedTipsStats: Boolean? = null,
    val showTipsHistory: Boolean? = null,
    val showProfitChart: Boolean? = null,
    val showYield: Boolean? = null,
    val showProfit: Boolean? = null,
    val publicStream: Boolean? = null,
    val streamMessagePush: Boolean? = null,
    val mentionPush: Boolean? = null
)
