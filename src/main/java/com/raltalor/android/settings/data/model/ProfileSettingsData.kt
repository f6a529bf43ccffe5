/*
 * Mirrors ProfileSettingsCache field for field with ten required, read-only Boolean flags,
 * including publicStream.
 */
package com.raltalor.android.settings.data.model

class ProfileSettingsData(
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
