package com.raltalor.android.competitions

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.auth.session.SessionManagerImpl
import com.raltalor.android.auth.session.SessionTokenWrapper
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase.CompetitionsRequest
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase.UpdateCompetitionRequest
import com.raltalor.android.settings.cache.PreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Competition jobs through the app's use cases, repository and Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompetitionJobsTest {
    private lateinit var server: BackendServer
    private lateinit var sessions: UserSessionRepositoryImpl
    private lateinit var competitions: CompetitionRemoteRepository

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("raltalor.api.baseUrl", server.url())
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
        val prefs = PreferencesHelper(context)
        val tokens = SessionTokenWrapper(prefs, gson, context)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = tokens.getToken2()
            chain.proceed(if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("raltalor.api.baseUrl")!!).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        sessions = UserSessionRepositoryImpl(
            SessionManagerImpl(prefs, gson, tokens), AuthRemoteSourceImpl(retrofit.create(AuthService::class.java)))
        competitions = CompetitionRemoteRepository(retrofit.create(CompetitionService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    // The tab flags in the order CompetitionListViewModel passes them: participating, finished, private.
    private fun tab(participating: Boolean, finished: Boolean, custom: Boolean) = run {
        GetCompetitionsUseCase(competitions)(CompetitionsRequest(Pagination(0, 20), participating, finished, custom))
    }.data.map { it.id }

    @Test
    fun browseTabsAndJoin() {
        run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        val featured = tab(false, false, false)
        assertTrue(featured.contains(2L))
        assertFalse(featured.contains(1L))
        assertFalse(tab(true, false, false).contains(2L))
        // Competition 2 needs a bookmaker username: without one the server answers its join error 4007.
        val noBookUser = runCatching { run { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(2L)) } }
        assertEquals(4007, noBookUser.exceptionOrNull()!!.handleExceptions().first().code)
        run { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(2L, null, "tipster_bet")) }
        assertTrue(tab(true, false, false).contains(2L))
        // A wrong code for a competition that requires one is the server's join error 3055.
        val wrongCode = runCatching { run { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(5L, "WRONG")) } }
        assertEquals(3055, wrongCode.exceptionOrNull()!!.handleExceptions().first().code)
    }
}
