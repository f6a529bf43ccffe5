/*
 * Carries an optional public-stream value that is null when not given.
 */
package com.raltalor.android.settings.domain.model

class ChannelSettingsUpdateDomain(
    val publicStream: Boolean? = null
)
