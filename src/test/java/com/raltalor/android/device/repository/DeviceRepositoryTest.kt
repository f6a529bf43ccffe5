package com.raltalor.android.device.repository

import backend.BackendServer
import com.raltalor.android.common.remote.DeviceRemoteDataSource
import com.raltalor.android.common.remote.DeviceService
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.settings.cache.SettingsCacheImpl
import com.raltalor.android.usecase.CountriesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The country and countries lookups of the main screen, through the device repository, its cache and DeviceService, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var repository: DeviceRepositoryImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("raltalor.api.baseUrl", server.url())
        val service = Retrofit.Builder().baseUrl(System.getProperty("raltalor.api.baseUrl")!!)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DeviceService::class.java)
        val cache = SettingsCacheImpl(PreferencesHelper(RuntimeEnvironment.getApplication()))
        repository = DeviceRepositoryImpl(cache, DeviceRemoteDataSource(service))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun countryComesFromTheIpLookupThenFromTheCacheWhenTheBackendIsDown() = runBlocking {
        assertEquals("ES", repository.getCountryCode(true))
        server.stop()
        assertEquals("ES", repository.getCountryCode(true))
    }

    @Test
    fun appCountriesListTheBackendCountries() = runBlocking {
        val countries = CountriesUseCase(repository).execute(CountriesUseCase.CountryFilter.ALL)
        assertTrue(countries.any { it.code == "GB" && it.name == "United Kingdom" })
    }
}
