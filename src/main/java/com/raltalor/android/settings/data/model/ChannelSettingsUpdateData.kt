/*
 * Holds publicStream as a nullable Boolean, so null is a legal value.
 */
package com.raltalor.android.settings.data.model

class ChannelSettingsUpdateData(
    val publicStream: Boolean?
)
