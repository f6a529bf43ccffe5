/*
 * Suspending contract for settings: writing and reading the country and odds format, fetching the
 * app context and country lists, clearing settings, and registering a push token.
 * RegisterFirebaseTokenUseCase calls registerFirebaseToken with its token and description
 * unchanged.
 */
package com.raltalor.android.device.repository

import com.raltalor.android.common.data.model.OddsFormatData
import com.raltalor.android.common.remote.model.ContextRemote
import com.raltalor.android.common.remote.model.CountryRemote

interface SettingsDataSource {

    suspend fun saveCountry(code: String, name: String)

    suspend fun saveOddsFormat(oddsFormatData: OddsFormatData)

    suspend fun getAppContext(): ContextRemote

    suspend fun getOddsFormat(): OddsFormatData

    suspend fun getCountryCode(fromCacheOnly: Boolean): String

    suspend fun getAppCountries(): List<CountryRemote>

    suspend fun getCountriesWithTrackersAllowed(): List<CountryRemote>

    suspend fun getCountriesWithTrackersEnabled(): List<CountryRemote>

    suspend fun clearSettings()

    suspend fun registerFirebaseToken(token: String, description: String)
}
