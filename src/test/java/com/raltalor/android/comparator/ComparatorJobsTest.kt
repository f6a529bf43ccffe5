package com.raltalor.android.comparator

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.comparator.remote.ComparatorRemoteDataSource
import com.raltalor.android.comparator.remote.ComparatorService
import com.raltalor.android.comparator.usecase.ComparatorConfigurationUseCase
import com.raltalor.android.comparator.usecase.SportEventUseCase
import com.raltalor.android.comparator.usecase.SportEventsUseCase
import com.raltalor.android.comparator.usecase.SportEventsUseCase.SportEventsParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The odds comparator jobs through the app's use cases, remote source and Retrofit service, against the backend stand-in. */
class ComparatorJobsTest {
    private lateinit var server: BackendServer
    private lateinit var remote: ComparatorRemoteDataSource

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
        val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create(gson)).build()
        remote = ComparatorRemoteDataSource(retrofit.create(ComparatorService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun browseEventsBySport() = runBlocking {
        val configuration = ComparatorConfigurationUseCase(remote)(Unit)
        assertEquals(listOf(1, 2), configuration.sports.map { it.id }.sorted())
        val sport = configuration.sports.first { it.id == 2 }.id
        val events = SportEventsUseCase(remote)(SportEventsParams(sport, null, null, null, null, null, 0, 30)).data
        assertTrue(events.isNotEmpty())
        assertTrue(events.all { it.competition.sport.id == sport })
    }

    @Test
    fun oneEventOdds() = runBlocking {
        val event = SportEventUseCase(remote)(1L)
        assertEquals(1L, event.id)
        assertTrue(event.markets!!.isNotEmpty())
        assertTrue(event.markets!!.first().books.isNotEmpty())
    }
}
