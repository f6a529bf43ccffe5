package com.raltalor.android.settings

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.auth.session.SessionManagerImpl
import com.raltalor.android.auth.session.SessionTokenWrapper
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.settings.cache2.UserSettingsRepository
import com.raltalor.android.settings.data.SettingsRepositoryImpl
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.CommentsSettingsUpdateDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsUpdateDomain
import com.raltalor.android.settings.factory.CommentsSettingsUseCase
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateProfileSettingsUseCase
import com.raltalor.android.user.cache.UserCacheRepository
import com.raltalor.android.user.domain.model.SettingsType
import com.raltalor.android.user.remote.UserDataSourceImpl
import com.raltalor.android.user.remote.UserService
import com.raltalor.android.user.remote2.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The settings jobs through the app's use cases, settings repository and cache, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var server: BackendServer
    private lateinit var getSettings: GetSettingsUseCase
    private lateinit var settings: SettingsRepositoryImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("raltalor.api.baseUrl", server.url())
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().create()
        val prefs = PreferencesHelper(context)
        val tokens = SessionTokenWrapper(prefs, gson, context)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = tokens.getToken2()
            chain.proceed(if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("raltalor.api.baseUrl")!!).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val sessions = UserSessionRepositoryImpl(
            SessionManagerImpl(prefs, gson, tokens), AuthRemoteSourceImpl(retrofit.create(AuthService::class.java)))
        runBlocking { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        val api = UserDataSourceImpl(retrofit.create(UserService::class.java))
        val cache = UserSettingsRepository(prefs, gson)
        settings = SettingsRepositoryImpl(cache, api)
        getSettings = GetSettingsUseCase(UserRepositoryImpl(UserCacheRepository(prefs, gson), api, cache), settings)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun profileVisibilityIsSavedOnTheServerAndCached() = runBlocking {
        val old = getSettings(SettingsType.PROFILE) as ProfileSettingsDomain
        assertTrue(old.hasStats && old.showYield)
        UpdateProfileSettingsUseCase(settings)(
            UpdateProfileSettingsUseCase.ProfileSettingsUpdateParams(old, ProfileSettingsUpdateDomain(showYield = false)))
        assertFalse((getSettings(SettingsType.PROFILE) as ProfileSettingsDomain).showYield)
        assertFalse(settings.getProfileSettings(false).showYield)
    }

    @Test
    fun commentsCanBeDisabled() = runBlocking {
        val old = getSettings(SettingsType.COMMENTS) as CommentsSettingsDomain
        assertFalse(old.disableComments)
        CommentsSettingsUseCase(settings)(CommentsSettingsUseCase.CommentsSettingsParams(old, CommentsSettingsUpdateDomain(true)))
        assertTrue((getSettings(SettingsType.COMMENTS) as CommentsSettingsDomain).disableComments)
    }
}
