/*
 * Builds the app's REST stack by hand from the di2 modules' provider methods, in the order their
 * arguments require. Gson and storage come first, then the session token wrapper, the interceptors
 * and HTTP client, Retrofit, and finally the repositories. The backend starts as the instance is
 * built, and its URL is written to the base-URL property before any module reads it. The
 * repositories are lazy, so only those a test touches are created. signIn runs the credential
 * login use case to completion on the calling thread, and stop shuts the server down.
 */
package com.raltalor.android

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The app's REST stack as the di2 modules join it (cache, session token, interceptors, Retrofit,
 * repositories), against a fresh backend stand-in that the base URL setting points at.
 */
class AppStack {
    init {
        System.setProperty("http.agent", "Raltalor") // the User-Agent the ad SDK sends; set by the platform on a phone
    }

    /**
     * Kotlin runs the init block and property initializers in textual order, so the agent and the
     * base URL are set before any module below is created.
     */
    var server: BackendServer = BackendServer.start(0)
        .also { System.setProperty(NetworkModule.BASE_URL_PROPERTY, it.url()) }
    val context = RuntimeEnvironment.getApplication()
    val core = CoreModule()
    val cache = CacheModule()
    val network = NetworkModule()
    val services = ServiceModule()
    val repositories = RepositoryModule()
    val data = DataModule()
    val gson = core.provideGson()
    val prefs = cache.provideStorageHelper(context)
    internal val tokens = core.provideSessionTokenWrapper(prefs, gson, context)
    /**
     * The interceptors and the auth cache below share this one token wrapper.
     */
    val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
    /**
     * Retrofit receives the client as a function, and this function always returns the single
     * client built above.
     */
    val retrofit = network.createRetrofit({ client }, gson)
    val sessions by lazy {
        data.provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            repositories.provideAuthRepository(services.provideAuthService(retrofit)))
    }
    val userApi by lazy { repositories.provideUserRepository(services.provideUserService(retrofit)) }
    /**
     * Because lazy builds the settings cache only once, the user repository and the settings
     * repository below share the same instance.
     */
    val settingsCache by lazy { cache.provideSettingsCache(prefs, gson) }
    val users by lazy { data.provideUserRepository(cache.provideUserCache(prefs, gson), userApi, settingsCache) }
    val settings by lazy { data.provideSettingsRepository(settingsCache, userApi) }
    val device by lazy {
        data.provideDeviceRepository(cache.provideDeviceCache(prefs),
            repositories.provideDeviceRepository(services.provideDeviceService(retrofit)))
    }

    fun signIn(user: String, password: String) = runBlocking {
        // runBlocking makes the suspending use case finish before signIn returns, and its result
        // becomes signIn's return value.
        CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams(user, password))
    }

    fun stop() = server.stop()
}
