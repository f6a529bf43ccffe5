/*
 * Holds one read-only Boolean, publicStream, fixed at construction.
 */
package com.raltalor.android.settings.cache.model

class ChannelSettingsCache(
    val publicStream: Boolean
)
