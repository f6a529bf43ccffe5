package com.raltalor.android.channels

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.auth.session.SessionManagerImpl
import com.raltalor.android.auth.session.SessionTokenWrapper
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.settings.cache.PreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The channel jobs through the app's ChannelRemoteApi and Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChannelJobsTest {
    private lateinit var server: BackendServer
    private lateinit var sessions: UserSessionRepositoryImpl
    private lateinit var channels: ChannelsRemoteDataSource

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
        channels = ChannelsRemoteDataSource(retrofit.create(ChannelsService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    @Test
    fun searchReadSendAndDeleteInChannel() {
        run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        val sent = run { channels.sendTip("hello channel", null, null, null) }
        assertEquals("hello channel", sent.message)

        val found = run { channels.getChannels("tipst", null, 20) }.data.single { it.user.username == "tipster" }
        assertEquals(sent.id, found.lastMessage.id)
        val read = run { channels.getChannelMessages(found.user.id, null, 20) }.data
        assertEquals(sent.id, read.first().id)

        run { channels.deleteChannelMessage(sent.id) }
        assertFalse(run { channels.getChannelMessages(found.user.id, null, 20) }.data.any { it.id == sent.id })
    }
}
