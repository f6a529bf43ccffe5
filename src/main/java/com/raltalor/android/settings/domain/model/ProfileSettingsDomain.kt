/*
 * Holds the profile's show flags, publicStream, hasStats and hasChannel as one SettingsDomain
 * variant.
 */
package com.raltalor.android.settings.domain.model

/**
 * hasStats and hasChannel have no field in ProfileSettingsUpdateDomain; publicStream also appears
 * in ChannelSettingsDomain.
 */
class ProfileSettingsDomain(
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
): SettingsDomain()
