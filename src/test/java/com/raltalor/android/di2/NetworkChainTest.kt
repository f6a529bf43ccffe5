/*
 * Builds the app's REST chain by hand from the generated Dagger factories, registers a user
 * through RegisterUseCase, then asks for a new validation mail. It passes if the server's mail
 * token for that address has changed. Values flow from the modules through DoubleCheck providers
 * into a single AuthRepository, whose remote source calls the local BackendServer.
 */
package com.raltalor.android.di2

import backend.BackendServer
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.auth.usecase.RequestEmailValidationUseCase
import com.raltalor.android.core.network.InterceptorConfig
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The REST stack joined as AppComponentImpl.initialize joins it: Retrofit on the base-URL setting,
 * and the stored session's token on each request, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChainTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and its URL goes into the base-URL property
        // before any provider below is built.
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sessionTokenGoesWithEachCall() {
        val core = CoreModule(); val cache = CacheModule(); val network = NetworkModule()
        val context = InstanceFactory.create<android.content.Context>(RuntimeEnvironment.getApplication())
        // DoubleCheck keeps the first instance each provider returns, so the stores, the
        // interceptor list and Retrofit each exist once. This means cacheStore and the interceptor
        // config read the same localStorage.
        val preferences = DoubleCheck.provider(NetworkConfigFactory.create(cache, context))
        val gson = DoubleCheck.provider(GsonFactory.create(core))
        val localStorage = DoubleCheck.provider(LocalStorageFactory.create(core, preferences, gson, context))
        val cacheStore = DoubleCheck.provider(CacheStoreFactory.create(cache, preferences, gson, localStorage))
        val interceptors = DoubleCheck.provider(PostListFactory.create(network) { InterceptorConfig(localStorage.get()) })
        val client = DoubleCheck.provider(PostFeedFactory.create(network, interceptors))
        val retrofit = DoubleCheck.provider(RetrofitFactory.create(network, client, gson))
        val authRemote = AuthRemoteSourceFactory.create(RepositoryModule(), AuthServiceFactory.create(ServiceModule(), retrofit))
        val sessions = AuthRepositoryFactory.create(DataModule(), cacheStore, authRemote).get()

        runBlocking {
            RegisterUseCase(sessions)(RegisterUseCase.RegisterParams(
                "ann", "secret1", "ann@example.com", "ES", Date(0), commercial = true, allowThirdParties = true))
        }
        // This is read after registration so that the value read after the resend request has
        // something to differ from.
        val first = server.mailToken("ann@example.com")
        // Only a request that carries the stored session's token may ask for a new validation mail.
        runBlocking { RequestEmailValidationUseCase(sessions)(Unit) }
        assertNotEquals(first, server.mailToken("ann@example.com"))
    }
}
