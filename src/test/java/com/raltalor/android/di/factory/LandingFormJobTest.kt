package com.raltalor.android.di.factory

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A landing page's form: answered with an image through the app's use cases, then shown again with the answer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingFormJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun answeredFormShowsItsLastResponse() = runBlocking {
        val core = CoreModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val gson = core.provideGson()
        val prefs = cache.provideStorageHelper(RuntimeEnvironment.getApplication())
        val tokens = core.provideSessionTokenWrapper(prefs, gson, RuntimeEnvironment.getApplication())
        val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
        val retrofit = network.createRetrofit({ client }, gson)
        CredentialLoginUseCase(DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(ServiceModule().provideAuthService(retrofit))))(CredentialLoginParams("assistant", "assistant123"))
        // The DI modules provide no landing repository yet: the app's own adapter on the modules' service.
        val landings = LandingServiceAdapter(ServiceModule().provideLandingService(retrofit))
        val media = RepositoryModule().provideMediaRepository(ServiceModule().provideMediaService(retrofit))
        val getPage = GetPageUseCase(landings)

        fun formOf(page: com.raltalor.android.landings.remote.model.PageRemote) = page.blocks.single { it.blockType == PageBlockTypeRemote.FORM }.form!!
        assertNull(formOf(getPage("welcome")).lastResponse)

        val picture = File.createTempFile("answer", ".jpg").apply { writeBytes(byteArrayOf(4, 5, 6)); deleteOnExit() }
        UpdateFormResponsesUseCase(landings, media)(UpdateFormResponsesUseCase.UpdateFormResponsesParams(
            1, mutableMapOf(101L to "Ann", 102L to "2"), mutableMapOf(103L to picture.path)))

        val answer = formOf(getPage("welcome")).lastResponse!!.elements.associate { it.id to it.value?.toString() }
        assertEquals("Ann", answer[101L])
        assertEquals("2", answer[102L])
        // The picture went up first and its id was sent as the answer.
        assertEquals(byteArrayOf(4, 5, 6).toList(), java.net.URL(server.url() + "media/images/" + answer[103L]!!.toDouble().toLong() + "/").readBytes().toList())
    }
}
