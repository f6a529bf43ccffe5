/*
 * Each test builds a fresh AppStack and takes its device repository as DeviceRepositoryImpl. One
 * test checks that the country code is still returned after the backend goes down, and the other
 * reads the country list through CountriesUseCase.
 */
package com.raltalor.android.device.repository

import com.raltalor.android.AppStack

import com.raltalor.android.usecase.CountriesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The country and countries lookups of the main screen, through the device repository, its cache and DeviceService, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    private lateinit var stack: AppStack
    private lateinit var repository: DeviceRepositoryImpl

    @Before
    fun setUp() {
        stack = AppStack()
        // The cast throws a ClassCastException in setUp if the stack's device is any other
        // implementation.
        repository = stack.device as DeviceRepositoryImpl
    }

    @After
    fun tearDown() = stack.stop()

    @Test
    fun countryComesFromTheIpLookupThenFromTheCacheWhenTheBackendIsDown() = runBlocking {
        assertEquals("ES", repository.getCountryCode(false)) // nothing cached yet: the lookup
        assertEquals("ES", repository.getCountryCode(true))
        // This stops the server in the middle of the test, and tearDown stops it again afterwards,
        // so stop has to tolerate a second call.
        stack.stop()
        assertEquals("ES", repository.getCountryCode(true))
    }

    @Test
    fun appCountriesListTheBackendCountries() = runBlocking {
        val countries = CountriesUseCase(repository).execute(CountriesUseCase.CountryFilter.ALL)
        assertTrue(countries.any { it.code == "GB" && it.name == "United Kingdom" })
    }
}
