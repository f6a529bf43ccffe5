package com.raltalor.android.landings

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.auth.session.SessionManagerImpl
import com.raltalor.android.auth.session.SessionTokenWrapper
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.landings.remote.LandingService
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote
import com.raltalor.android.landings.remote.model.PromotionTypeRemote
import com.raltalor.android.settings.cache.PreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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

/** Landing pages, consents and promos through the app's landings remote API, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingJobsTest {
    private lateinit var server: BackendServer
    private lateinit var landings: LandingServiceAdapter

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
        runBlocking { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("assistant", "assistant123")) }
        landings = LandingServiceAdapter(retrofit.create(LandingService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun consentPageIsShownAndAccepted() = runBlocking {
        val consent = landings.getConsents(true).single()
        val page = landings.getPage(consent.pageId.toString())!!
        assertEquals(PageBlockTypeRemote.TITLE, page.blocks.first().blockType)
        landings.acceptConsent(consent.id)
        assertTrue(landings.getConsents(true).isEmpty())
    }

    @Test
    fun randomPromoCarriesItsPageAndIsNotShownAgainOnceViewed() = runBlocking {
        val promo = landings.getRandomPromo(PromotionTypeRemote.FULL_SCREEN, null, null)!!
        assertEquals(3L, promo.page!!.id)
        landings.viewedPromo(promo.promoId)
        assertTrue(runCatching { landings.getRandomPromo(PromotionTypeRemote.FULL_SCREEN, null, null) }.isFailure)
    }
}
