/*
 * Bundles the recommended and minimum Android version strings, an optional IP location and the
 * country settings.
 */
package com.raltalor.android.common.remote.model

class ContextRemote(
    val androidRecommendedVersion: String,
    val androidMinimumVersion: String,
    val iplocation: String?,
    val countrySettings: CountrySettingsRemote
)
