package com.raltalor.android.bookies

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.bookies.remote.service.TrackerService
import com.raltalor.android.bookies.remote.source.TrackerRemoteSource
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase.BooksUserDataParams
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase
import com.raltalor.android.bookies.usecase.TrackerUsernameUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.TrackerFilter
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.UserTrackersParams
import com.raltalor.android.bookies.usecase.TrackerUsernameUseCase.TrackerUsernameParams
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** My bookmaker accounts and affiliate trackers through the app's use cases, remote source and Retrofit service, against the backend stand-in. */
class BookiesJobsTest {
    private lateinit var server: BackendServer
    private lateinit var remote: TrackerRemoteSource

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start(0)
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val token = AuthRemoteSourceImpl(retrofit(OkHttpClient()).create(AuthService::class.java))
            .loginWithEmail("tipster", "tipster123").token
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        remote = TrackerRemoteSource(retrofit(client).create(TrackerService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun myBookmakerAccountsAndSettingAUsername() = runBlocking {
        val books = BooksUserDataUseCase(remote)(BooksUserDataParams(pageSize = 20, pageIndex = 0)).data
        val book = books.first { it.username == null }.book
        TrackerUsernameUseCase(remote)(TrackerUsernameParams(book.id, "tipster_at_book"))
        val after = BooksUserDataUseCase(remote)(BooksUserDataParams(pageSize = 20, pageIndex = 0)).data
        assertEquals("tipster_at_book", after.first { it.book.id == book.id }.username)
        assertEquals(1, BooksUserDataUseCase(remote)(BooksUserDataParams(pageSize = 1, pageIndex = 0)).data.size)
    }

    @Test
    fun affiliateTrackersByCountryRequestAndEnable() = runBlocking {
        val all = UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ALLOWED, null))
        assertEquals(3, all.size)
        val gb = UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ALLOWED, "GB")).single().tracker
        TrackerRequestUseCase(remote)(gb.id)
        assertEquals(listOf(gb.id), UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ENABLED, null)).map { it.tracker.id })
        UpdateUserTrackerUseCase(remote)(UpdateUserTrackerUseCase.Params(gb.id, 1, true))
        assertEquals(true, UserTrackerUseCase(remote)(gb.id.toLong()).`public`)
    }
}
