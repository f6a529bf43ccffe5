/*
 * Wraps the single odds-format setting that country settings carry.
 */
package com.raltalor.android.common.remote.model

class CountrySettingsRemote (
    val oddsFormat: OddsFormatRemote
)
