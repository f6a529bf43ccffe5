package com.raltalor.android.f.viewmodel

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The timeline's lives slide: a channel message sent through the app's use cases comes back as a live, through the DI modules against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LivesSlideJobTest {
    private lateinit var server: BackendServer
    private lateinit var channels: ChannelRemoteApi
    private lateinit var login: CredentialLoginUseCase

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val core = CoreModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val gson = core.provideGson()
        val prefs = cache.provideStorageHelper(RuntimeEnvironment.getApplication())
        val tokens = core.provideSessionTokenWrapper(prefs, gson, RuntimeEnvironment.getApplication())
        val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
        val retrofit = network.createRetrofit({ client }, gson)
        login = CredentialLoginUseCase(DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(ServiceModule().provideAuthService(retrofit))))
        // The DI modules provide no channels service yet: the app's own service and data source on the modules' Retrofit.
        channels = ChannelsRemoteDataSource(retrofit.create(ChannelsService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sentMessageShowsAmongLives() = runBlocking {
        login(CredentialLoginParams("tipster", "tipster123"))
        val sent = CreateTipMessageUseCase(channels)(CreateTipMessageUseCase.CreateTipMessageParams("live now", null, null, null))
        val lives = LivesUseCase(channels)(SearchRequest(limit = 5)).data
        assertEquals(listOf(sent.id), lives.map { it.id })
        assertEquals("live now", lives.single().message)
    }
}
