/*
 * Holds a user's notification and display preferences as one immutable set of boolean flags.
 */
package com.raltalor.android.user.cache.model

/**
 * Every flag is required and has no default, so each construction must pass all of them; change
 * one flag through copy with a named argument, since componentN order follows declaration order.
 */
data class UserSettingsCache(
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

    val disableComments: Boolean,
    val commentsPush: Boolean,

    val salesPush: Boolean,

    val showFollowers: Boolean,
    val showStats: Boolean,
    val showStatsBySport: Boolean,
    val showFreeTipsStats: Boolean,
    val showPayedTipsStats: Boolean,
    val showTipsHistory: Boolean,
    val showProfitChart: Boolean,
    val showYield: Boolean,
    val showProfit: Boolean,

    val publicStream: Boolean,
    val streamMessagePush: Boolean,
    val mentionPush: Boolean,
)
