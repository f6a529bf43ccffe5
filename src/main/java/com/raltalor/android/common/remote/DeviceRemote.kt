/*
 * Suspending contract for device-level remote calls: registering a push token against a device id,
 * and reading the app context, country lists and the IP-based location.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.ContextRemote
import com.raltalor.android.common.remote.model.CountryRemote
import com.raltalor.android.common.remote.model.IpLocationRemote

interface DeviceRemote {
    suspend fun registerFirebaseToken(token: String, deviceId: String)

    suspend fun getAppContext(): ContextRemote

    suspend fun getAppCountries(): List<CountryRemote>

    suspend fun getCountriesWithTrackersAllowed(): List<CountryRemote>

    suspend fun getCountriesWithTrackersEnabled(): List<CountryRemote>

    suspend fun getIpLocation(): IpLocationRemote
}
