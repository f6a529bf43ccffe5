/*
 * Holds the channel's public-stream flag as one SettingsDomain variant.
 */
package com.raltalor.android.settings.domain.model

class ChannelSettingsDomain(
    val publicStream: Boolean
): SettingsDomain()
