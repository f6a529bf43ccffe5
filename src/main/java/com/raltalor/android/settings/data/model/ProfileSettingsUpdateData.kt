/*
 * Mirrors ProfileSettingsData, but all ten flags are nullable Booleans, so each may be null
 * independently.
 */
package com.raltalor.android.settings.data.model

class ProfileSettingsUpdateData(
    val showFollowers: Boolean?,
    val showStats: Boolean?,
    val showStatsBySport: Boolean?,
    val showFreeTipsStats: Boolean?,
    val showPayedTipsStats: Boolean?,
    val showTipsHistory: Boolean?,
    val showProfitChart: Boolean?,
    val showYield: Boolean?,
    val showProfit: Boolean?,
    val publicStream: Boolean?
)
