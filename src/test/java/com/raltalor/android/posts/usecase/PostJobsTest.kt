/*
 * Checks the free and premium timeline filters through GetTimeline, over a REST stack assembled by
 * hand from the di2 factories and pointed at a BackendServer that is started once for the class.
 * logIn sets the base URL property, wires preferences, storage, interceptors, client and Retrofit
 * as DoubleCheck singletons, and logs in through CredentialLoginUseCase before any post is
 * created. Posts are made with CreateRepostUseCase and read back through GetTimeline, which is
 * handed a CompetitionRemoteSource proxy that throws on any call.
 */
package com.raltalor.android.posts.usecase

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.bank.remote.model.CurrencyRemote
import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.AuthRemoteSourceFactory
import com.raltalor.android.di2.AuthRepositoryFactory
import com.raltalor.android.di2.AuthServiceFactory
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CacheStoreFactory
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.LocalDataSourceFactory
import com.raltalor.android.di2.SettingsLocalSourceFactory
import com.raltalor.android.di2.SettingsRepositoryFactory
import com.raltalor.android.di2.UserRemoteFactory
import com.raltalor.android.di2.UserServiceFactory
import com.raltalor.android.di2.GsonFactory
import com.raltalor.android.di2.LocalStorageFactory
import com.raltalor.android.di2.NetworkConfigFactory
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.PostFeedFactory
import com.raltalor.android.di2.PostListFactory
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.RetrofitFactory
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.remote.model.PollCreateRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Posts jobs through the use cases and the REST stack as AppComponentImpl joins it (di2: Retrofit on
 * the base-URL setting, the stored session's token on each request), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {

    /**
     * Rebuilt in every logIn on top of the freshly logged-in stack.
     */
    private lateinit var remote: PostRemoteApi
    private lateinit var users: UserRemoteDataSource

    @Before
    fun logIn() {
        // Set before any provider below is asked for, pointing the network setup at the class-wide
        // server.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val core = CoreModule(); val cache = CacheModule(); val network = NetworkModule()
        val context = InstanceFactory.create<android.content.Context>(RuntimeEnvironment.getApplication())
        // DoubleCheck.provider makes each factory hand out a single shared instance, so the
        // localStorage the login writes to is the one the interceptor config reads.
        val preferences = DoubleCheck.provider(NetworkConfigFactory.create(cache, context))
        val gson = DoubleCheck.provider(GsonFactory.create(core))
        val localStorage = DoubleCheck.provider(LocalStorageFactory.create(core, preferences, gson, context))
        val cacheStore = DoubleCheck.provider(CacheStoreFactory.create(cache, preferences, gson, localStorage))
        // The lambda builds its InterceptorConfig from the shared localStorage.
        val interceptors = DoubleCheck.provider(PostListFactory.create(network) { InterceptorConfig(localStorage.get()) })
        val client = DoubleCheck.provider(PostFeedFactory.create(network, interceptors))
        val retrofit = DoubleCheck.provider(RetrofitFactory.create(network, client, gson))
        val authRemote = AuthRemoteSourceFactory.create(RepositoryModule(), AuthServiceFactory.create(ServiceModule(), retrofit))
        val sessions = AuthRepositoryFactory.create(DataModule(), cacheStore, authRemote).get()
        // Blocks until the login finishes, so every later request made through this Retrofit goes
        // out after it.
        runBlocking { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        // The posts providers of RepositoryModule/ServiceModule are still out of the build: joined here as they join it.
        remote = PostRepositoryImpl(retrofit.get().create(PostService::class.java))
        users = SettingsRepositoryFactory.create(DataModule(), SettingsLocalSourceFactory.create(cache, preferences, gson),
            UserRemoteFactory.create(RepositoryModule(), UserServiceFactory.create(ServiceModule(), retrofit)),
            LocalDataSourceFactory.create(cache, preferences, gson)).get()
    }

    /** The feeds tested here never reach the competition source. */
    private val noCompetitions = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CompetitionRemoteSource::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as CompetitionRemoteSource

    /**
     * Defaults give a public post with no poll and no price; comments are off and no notification
     * is sent.
     */
    private fun publish(
        message: String, poll: PollCreateRemote? = null,
        public: Boolean = true, price: PriceRemote? = null
    ) = runBlocking {
        CreateRepostUseCase(remote).execute(
            CreateRepostUseCase.CreateRepostParams(
                publicPost = public, commentsAllowed = false, paid = false, message = message,
                price = price, poll = poll, notify = false
            )
        )
    }

    @Test
    fun freeAndPremiumFeedsSplitPublicFromPrivatePosts() = runBlocking {
        val open = publish("Free pick")
        // Private and priced, so it belongs to the premium feed only.
        val closed = publish("Premium pick", public = false, price = PriceRemote(3.0, CurrencyRemote.EUR))
        val timeline = GetTimeline(remote, noCompetitions)
        val page = SearchRequest(null, 50)
        // The same 50-item page is read under each filter and reduced to post ids.
        val free = timeline.execute(GetTimeline.GetTimelineParams(page, free = true)).data.map { it.id }
        val premium = timeline.execute(GetTimeline.GetTimelineParams(page, premium = true)).data.map { it.id }
        // Restricting to the owner's own profile must still apply the free filter.
        val profileFree = timeline.execute(GetTimeline.GetTimelineParams(page, userId = open.owner.id, free = true)).data.map { it.id }
        // All six memberships are compared as one list, so a failure shows every result at once.
        assertEquals(listOf(true, false, true, false, true, false), listOf(
            open.id in free, closed.id in free, closed.id in premium, open.id in premium, open.id in profileFree, closed.id in profileFree))
    }

    companion object {
        /**
         * Shared by all tests in the class.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once before any test and stopped after the last one.
            server = BackendServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
