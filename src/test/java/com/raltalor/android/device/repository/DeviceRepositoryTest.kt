package com.raltalor.android.device.repository

import backend.BackendServer
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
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

/** The country and countries lookups of the main screen, through the device repository, its cache and DeviceService, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var repository: DeviceRepositoryImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val context = RuntimeEnvironment.getApplication()
        val core = CoreModule(); val cache = CacheModule(); val network = NetworkModule()
        val gson = core.provideGson()
        val prefs = cache.provideStorageHelper(context)
        val client = network.createHttpClient(network.createInterceptors(
            InterceptorConfig(core.provideSessionTokenWrapper(prefs, gson, context))))
        val retrofit = network.createRetrofit({ client }, gson)
        repository = DataModule().provideDeviceRepository(cache.provideDeviceCache(prefs),
            RepositoryModule().provideDeviceRepository(ServiceModule().provideDeviceService(retrofit))) as DeviceRepositoryImpl
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun countryComesFromTheIpLookupThenFromTheCacheWhenTheBackendIsDown() = runBlocking {
        assertEquals("ES", repository.getCountryCode(false)) // nothing cached yet: the lookup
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
