/*
 * Groups a user's email, push and visibility switches as a set of boolean flags that UserData may
 * carry.
 */
package com.raltalor.android.user.data.model

/**
 * All 26 flags lack defaults and share one type, so positional calls can swap two flags without a
 * compile error; named arguments keep each value on its intended flag.
 */
class UserSettingsData(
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
    val mentionPush: Boolean
)
