/*
 * Implements DeviceRemote by forwarding each call straight to DeviceService, without caching,
 * mapping or catching errors. Only registerFirebaseToken builds a request object before the call;
 * the other calls return the service's result unchanged.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.CountryRemote
import com.raltalor.android.common.remote.model.DeviceRegisterRemote
import com.raltalor.android.common.remote.model.IpLocationRemote

class DeviceRemoteDataSource(
    private val deviceService: DeviceService
) : DeviceRemote {
    /**
     * deviceId is passed into DeviceRegisterRemote as its description.
     */
    override suspend fun registerFirebaseToken(token: String, deviceId: String) =
        deviceService.registerFirebaseToken(DeviceRegisterRemote(token, deviceId))

    /**
     * Its return type, ContextRemote, is inferred from the service, and any network or parsing
     * exception reaches the caller.
     */
    override suspend fun getAppContext() =
        deviceService.getAppContext()

    override suspend fun getAppCountries(): List<CountryRemote> =
        deviceService.getAppCountries()

    override suspend fun getCountriesWithTrackersAllowed(): List<CountryRemote> =
        deviceService.getCountriesWithTrackersAllowed()

    override suspend fun getCountriesWithTrackersEnabled(): List<CountryRemote> =
        deviceService.getCountriesWithTrackersEnabled()

    override suspend fun getIpLocation(): IpLocationRemote =
        deviceService.getIpLocation()
}
