/*
 * Carries ten read-only Boolean flags, nine named with show plus publicStream, which
 * ChannelSettingsCache also holds.
 */
package com.raltalor.android.settings.cache.model

class ProfileSettingsCache(
    val showFollowers: Boolean,
    val showStats: Boolean,
    val showStatsBySport: Boolean,
    val showFreeTipsStats: Boolean,
    val showPayedTipsStats: Boolean,
    val showTipsHistory: Boolean,
    val showProfitChart: Boolean,
    val showYield: Boolean,
    val showProfit: Boolean,
    val publicStream: Boolean
)
