/*
 * Declares the Retrofit endpoints for device registration, app context, countries and IP location
 * as suspend calls. Each path begins with "/", so Retrofit resolves it from the host root rather
 * than appending it to the base URL's path.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.ContextRemote
import com.raltalor.android.common.remote.model.CountryRemote
import com.raltalor.android.common.remote.model.DeviceRegisterRemote
import com.raltalor.android.common.remote.model.IpLocationRemote
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DeviceService {
    /**
     * Returns nothing, so the response body is not decoded; the configured converter serialises
     * the request object into the body.
     */
    @POST("/api/v1/users/me/devices")
    suspend fun registerFirebaseToken(@Body registerRemote: DeviceRegisterRemote)

    @GET("/api/v1/context")
    suspend fun getAppContext(): ContextRemote

    @GET("/api/v1/context/countries")
    suspend fun getAppCountries(): List<CountryRemote>

    @GET("/api/v1/users/me/trackers/countries")
    suspend fun getCountriesWithTrackersAllowed(): List<CountryRemote>

    /**
     * Differs from the allowed-trackers endpoint only by the extra "enabled" segment.
     */
    @GET("/api/v1/users/me/trackers/enabled/countries")
    suspend fun getCountriesWithTrackersEnabled(): List<CountryRemote>

    @GET("/api/v1/context/countries/my-location")
    suspend fun getIpLocation(): IpLocationRemote
}
