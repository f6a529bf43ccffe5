/*
 * Serves device settings by combining a local settings cache with remote device calls. Odds format
 * and the country live in the cache, while country lists and push-token registration go straight
 * to the remote. Country lookups and the app context copy remote results into the cache. Errors
 * while writing to the cache are swallowed, so a remote result is still returned.
 */
package com.raltalor.android.device.repository

import com.raltalor.android.common.data.model.OddsFormatData
import com.raltalor.android.common.remote.DeviceRemote
import com.raltalor.android.common.remote.model.ContextRemote
import com.raltalor.android.common.remote.model.CountryRemote
import com.raltalor.android.settings.cache.SettingsCacheDataSource
import com.raltalor.android.mapping.toCountrySettingsCache
import com.raltalor.android.mapping.toOddsFormatCache
import com.raltalor.android.mapping.toOddsFormatData

class DeviceRepositoryImpl(
    private val deviceCache: SettingsCacheDataSource,
    private val deviceRemote: DeviceRemote,
) : SettingsDataSource {

    override suspend fun getOddsFormat(): OddsFormatData =
        deviceCache.getOddsFormat().toOddsFormatData()

    override suspend fun saveCountry(countryCode: String, countryName: String) {
        deviceCache.saveIpLocation(countryCode)
    }

    // Uses the cached country unless a fresh lookup is requested or the cache read fails.
    override suspend fun getCountryCode(fetchIpLocation: Boolean): String =
        if (fetchIpLocation) fetchCountryFromIp()
        else try {
            deviceCache.getIpLocation()
        } catch (e: Throwable) {
            // With a failing cache read, the fallback can end in a second cache read inside
            // fetchCountryFromIp. If that read also fails, its exception leaves getCountryCode.
            fetchCountryFromIp()
        }

    override suspend fun clearSettings() {
        deviceCache.clearCache()
    }

    override suspend fun registerFirebaseToken(token: String, description: String) =
        deviceRemote.registerFirebaseToken(token, description)

    override suspend fun saveOddsFormat(data: OddsFormatData) {
        deviceCache.saveOddsFormat(data.toOddsFormatCache())
    }

    // Falls back to the cached country when the remote lookup fails.
    private suspend fun fetchCountryFromIp(): String = try {
        val location = deviceRemote.getIpLocation()
        try {
            // A failed cache write is ignored, so the freshly fetched country is still returned.
            deviceCache.saveIpLocation(location.country)
        } catch (e: Exception) {
        }
        location.country ?: ""
    } catch (e: Exception) {
        // This catch covers only remote or pre-return errors. If this cache read throws too, the
        // exception propagates to the caller.
        deviceCache.getIpLocation()
    }

    override suspend fun getAppContext(): ContextRemote {
        val context = deviceRemote.getAppContext()
        try {
            // Both writes share one try. If saving the IP location throws, the country settings
            // are not cached either, but the remote context is still returned. A failure in the
            // remote call itself is not caught here.
            deviceCache.saveIpLocation(context.iplocation)
            deviceCache.saveCountrySettings(context.countrySettings.toCountrySettingsCache())
        } catch (e: Exception) {
        }
        return context
    }

    override suspend fun getAppCountries(): List<CountryRemote> =
        deviceRemote.getAppCountries()

    override suspend fun getCountriesWithTrackersAllowed(): List<CountryRemote> =
        deviceRemote.getCountriesWithTrackersAllowed()

    override suspend fun getCountriesWithTrackersEnabled(): List<CountryRemote> =
        deviceRemote.getCountriesWithTrackersEnabled()
}
