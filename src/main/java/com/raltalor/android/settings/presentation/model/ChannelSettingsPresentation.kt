/*
 * Immutable data class holding one channel flag, publicStream, compared by value.
 */
package com.raltalor.android.settings.presentation.model

data class ChannelSettingsPresentation(
    val publicStream: Boolean
)
