/*
 * Mirrors ProfileSettingsDomain's show flags and publicStream as nullable fields that default to
 * null.
 */
package com.raltalor.android.settings.domain.model

/**
 * hasStats and hasChannel are absent, so an instance of this class cannot carry them.
 */
class ProfileSettingsUpdateDomain(
    val showFollowers: Boolean? = null,
    val showStats: Boolean? = null,
    val showStatsBySport: Boolean? = null,
    val showFreeTipsStats: Boolean? = null,
    val showPayedTipsStats: Boolean? = null,
    val showTipsHistory: Boolean? = null,
    val showProfitChart: Boolean? = null,
    val showYield: Boolean? = null,
    val showProfit: Boolean? = null,
    val publicStream: Boolean? = null
)
