/*
 * Holds one read-only Boolean, publicStream, required at construction.
 */
package com.raltalor.android.settings.data.model

class ChannelSettingsData(
    val publicStream: Boolean
)
