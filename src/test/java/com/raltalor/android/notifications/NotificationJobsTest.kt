package com.raltalor.android.notifications

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.auth.session.SessionManagerImpl
import com.raltalor.android.auth.session.SessionTokenWrapper
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.notifications.factories.GetNotificationsUseCase
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase
import com.raltalor.android.notifications.remote.NotificationRemoteDataSource
import com.raltalor.android.notifications.remote.NotificationService
import com.raltalor.android.notifications.remote.model.NotificationRemote
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.settings.cache2.SettingsCacheSource
import com.raltalor.android.user.cache.UserCacheRepository
import com.raltalor.android.user.remote.UserDataSourceImpl
import com.raltalor.android.user.remote.UserService
import com.raltalor.android.user.remote2.UserRepositoryImpl
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/** The notification list through the app's use cases and NotificationApi, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private lateinit var server: BackendServer
    private lateinit var client: OkHttpClient
    private lateinit var sessions: UserSessionRepositoryImpl
    private lateinit var users: UserRepositoryImpl
    private lateinit var api: NotificationRemoteDataSource

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("raltalor.api.baseUrl", server.url())
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
        val prefs = PreferencesHelper(context)
        val tokens = SessionTokenWrapper(prefs, gson, context)
        client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = tokens.getToken2()
            chain.proceed(if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("raltalor.api.baseUrl")!!).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        sessions = UserSessionRepositoryImpl(
            SessionManagerImpl(prefs, gson, tokens), AuthRemoteSourceImpl(retrofit.create(AuthService::class.java)))
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsCacheSource::class.java)) { _, _, _ -> Unit }
        users = UserRepositoryImpl(UserCacheRepository(prefs, gson), UserDataSourceImpl(retrofit.create(UserService::class.java)),
            settings as SettingsCacheSource)
        api = NotificationRemoteDataSource(retrofit.create(NotificationService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    private fun login(user: String) = run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams(user, user + "123")) }

    // The followed tipster writes in its channel, which notifies each follower.
    private fun writeInChannel(text: String) = client.newCall(Request.Builder().url(server.url() + "api/v1/users/me/stream")
        .post("{\"message\":\"$text\"}".toRequestBody("application/json".toMediaType())).build()).execute().use {
        assertEquals(200, it.code)
    }

    @Test
    fun listMarkOneAndAllReadAndUnreadCount() {
        login("assistant")
        val tipster = run { users.search("tipster", null, null, 10, emptyList(), emptyList(), null, null, null) }
            .data.first { it.username == "tipster" }.id
        run { FollowUserUseCase(users)(FollowUserUseCase.FollowRequest(true, tipster)) }
        login("tipster")
        writeInChannel("first")
        writeInChannel("second")
        login("assistant")
        assertEquals(2, run { GetUnreadCountUseCase(api)(Unit) })

        val page = run { GetNotificationsUseCase(api)(SearchRequest(cursor = null, limit = 1)) }
        val newest = page.data.single()
        assertEquals(NotificationRemote.NotificationType.NEW_STREAM_MESSAGE, newest.notificationType)
        assertEquals("second", newest.content!!.body)
        assertEquals(tipster, newest.user!!.id)
        val next = run { GetNotificationsUseCase(api)(SearchRequest(cursor = page.nextCursor, limit = 1)) }
        assertEquals("first", next.data.single().content!!.body)

        run { SetNotificationReadUseCase(api)(newest.id) }
        assertEquals(1, run { GetUnreadCountUseCase(api)(Unit) })
        run { SetNotificationsReadUseCase(api)(page.headCursor!!) }
        assertEquals(0, run { GetUnreadCountUseCase(api)(Unit) })
    }
}
