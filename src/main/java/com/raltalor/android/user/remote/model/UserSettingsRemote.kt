/*
 * Holds a user's email, push and profile-visibility flags as non-null booleans, read through
 * UserRemote.settings. Only showFollowers and showStats have defaults, both true, so every other
 * flag must be given. UserSettingsUpdateRemote mirrors these same fields as nullable values.
 */
package com.raltalor.android.user.remote.model

class UserSettingsRemote(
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
    val showFollowers: Boolean = true,
    val showStats: Boolean = true,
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
