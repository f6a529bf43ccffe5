/*
 * Implements the settings cache on top of PreferencesHelper; each call runs synchronously inside
 * its suspend function.
 */
package com.raltalor.android.settings.cache

import com.raltalor.android.common.cache.model.CountrySettingsCache
import com.raltalor.android.common.cache.model.OddsFormatCache

class SettingsCacheImpl(private val preferencesHelper: PreferencesHelper) : SettingsCacheDataSource {

    /**
     * Clearing only removes the user's language selection, so the IP location and the odds format
     * stay.
     */
    override suspend fun clearCache() {
        preferencesHelper.clearLanguageSelection()
    }

    override suspend fun getIpLocation(): String {
        val location = preferencesHelper.getIpLocation()
        // An empty string is the helper's value for an absent key, so it is reported as a failure
        // rather than returned.
        if (location.isEmpty()) {
            throw Throwable("No ip location cached")
        }
        return location
    }

    override suspend fun getOddsFormat(): OddsFormatCache {
        return preferencesHelper.getOddsFormat()
    }

    override suspend fun saveCountrySettings(cache: CountrySettingsCache) {
        // Country defaults only fill an unset odds format, so a format saved through
        // saveOddsFormat is kept.
        if (preferencesHelper.isOddsFormatMissing()) {
            preferencesHelper.setOddsFormat(cache.oddsFormat)
        }
    }

    override suspend fun saveIpLocation(location: String?) {
        location?.let { preferencesHelper.saveIpLocation(it) }
    }

    override suspend fun saveOddsFormat(cache: OddsFormatCache) {
        preferencesHelper.setOddsFormat(cache)
    }
}
