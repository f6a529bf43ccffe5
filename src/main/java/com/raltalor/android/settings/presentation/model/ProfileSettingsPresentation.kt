/*
 * Immutable data class of profile flags: hasStats and hasChannel, then show flags and
 * publicStream, all covered by generated equality and copy.
 */
package com.raltalor.android.settings.presentation.model

data class ProfileSettingsPresentation(
    val hasStats: Boolean,
    val hasChannel: Boolean,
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
