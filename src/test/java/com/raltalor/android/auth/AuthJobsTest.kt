package com.raltalor.android.auth

import backend.BackendServer
import androidx.lifecycle.LiveData
import com.raltalor.android.auth.params.ForceUpdateNavigation
import com.raltalor.android.auth.params.OpenDeepLinkNavigation
import com.raltalor.android.auth.params.RecommendedUpdateNavigation
import com.raltalor.android.auth.params.SocialAccountCommand
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import com.raltalor.android.common.presentation.Swipe
import com.raltalor.android.user.usecase.UpdateUsernameUseCase
import java.io.File
import java.net.URI
import com.raltalor.android.auth.viewmodel.AppVersionViewModel
import com.raltalor.android.common.presentation.Refresh
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.usecase.AppContextUseCase
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.usecase.ConfirmCodeUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.auth.usecase.GetSessionUseCase
import com.raltalor.android.auth.usecase.LoginUseCase
import com.raltalor.android.auth.usecase.LogoutUseCase
import com.raltalor.android.auth.usecase.PasswordLoginUseCase
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.auth.usecase.RemoteLoginUseCase
import com.raltalor.android.auth.usecase.RequestEmailValidationUseCase
import com.raltalor.android.auth.usecase.ResetPasswordUseCase
import com.raltalor.android.auth.usecase.ResetPasswordUseCase.ResetPasswordParams
import com.raltalor.android.auth.usecase.SendVerificationUseCase
import com.raltalor.android.auth.usecase.SessionSetupUseCase
import com.raltalor.android.auth.usecase.SetupAccountUseCase
import com.raltalor.android.auth.usecase.SocialLoginUseCase
import com.raltalor.android.auth.usecase.TokenLoginUseCase
import com.raltalor.android.auth.usecase.ValidateTokenUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.settings.cache2.UserSettingsRepository
import com.raltalor.android.settings.data.SettingsRepositoryImpl
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.usecase.CountriesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The auth jobs through the app's use cases and the DI modules' repository, session cache and Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: PreferencesHelper
    private lateinit var repository: SessionApi
    private lateinit var device: SettingsDataSource
    private lateinit var users: UserRemoteDataSource
    private lateinit var settings: com.raltalor.android.settings.data.SettingsDataSource

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val context = RuntimeEnvironment.getApplication()
        val core = CoreModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val gson = core.provideGson()
        prefs = cache.provideStorageHelper(context)
        val tokens = core.provideSessionTokenWrapper(prefs, gson, context)
        val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
        val retrofit = network.createRetrofit({ client }, gson)
        repository = DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(ServiceModule().provideAuthService(retrofit)))
        device = DataModule().provideDeviceRepository(cache.provideDeviceCache(prefs),
            RepositoryModule().provideDeviceRepository(ServiceModule().provideDeviceService(retrofit)))
        val userApi = RepositoryModule().provideUserRepository(ServiceModule().provideUserService(retrofit))
        val settingsCache = UserSettingsRepository(prefs, gson)
        users = DataModule().provideUserRepository(cache.provideUserCache(prefs, gson), userApi, settingsCache)
        settings = SettingsRepositoryImpl(settingsCache, userApi)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    private fun errorCode(block: suspend () -> Any?): Int =
        runCatching { run(block) }.exceptionOrNull()!!.handleExceptions().first().code

    private fun register(name: String, password: String = "secret1"): Int = run {
        RegisterUseCase(repository)(RegisterUseCase.RegisterParams(
            name, password, "$name@example.com", "ES", Date(0), marketingOptIn = true, termsAccepted = true))
    }

    private fun login(user: String, password: String) = run {
        CredentialLoginUseCase(repository)(CredentialLoginParams(user, password))
    }

    @Test
    fun logInWithUsernameOrEmail() {
        val userId = register("ann")
        assertEquals(6003, errorCode { login("ann", "secret1") })
        run { ConfirmCodeUseCase(repository)(server.mailToken("ann@example.com")) }
        assertEquals(6001, errorCode { login("ann", "wrong-password") })
        prefs.setSessionData("")
        assertEquals(userId, login("ann@example.com", "secret1"))
        assertEquals(userId, run { GetSessionUseCase(repository)(Unit) }.userId)
    }

    @Test
    fun registerChecksAvailability() {
        run { ValidateTokenUseCase(repository)("bob") }
        run { SendVerificationUseCase(repository)("bob@example.com") }
        assertTrue(run { CountriesUseCase(device)(CountriesUseCase.CountryFilter.ALL) }.any { it.code == "ES" })
        val userId = register("bob")
        assertEquals(userId, run { GetSessionUseCase(repository)(Unit) }.userId)
        assertEquals(3002, errorCode { ValidateTokenUseCase(repository)("bob") })
        assertNotEquals(0, errorCode { SendVerificationUseCase(repository)("bob@example.com") })
        assertEquals(3001, errorCode { SendVerificationUseCase(repository)("not-an-email") })
    }

    @Test
    fun resetPasswordFromEmailLink() {
        register("cid")
        run { ConfirmCodeUseCase(repository)(server.mailToken("cid@example.com")) }
        run { PasswordResetUseCase(repository)("cid@example.com") }
        val token = server.mailToken("cid@example.com")
        run { ResetPasswordUseCase(repository)(ResetPasswordParams("newpass1", code = token)) }
        assertEquals(6001, errorCode { login("cid", "secret1") })
        login("cid", "newpass1")
    }

    @Test
    fun changePasswordWhileLoggedIn() {
        register("dan")
        run { ConfirmCodeUseCase(repository)(server.mailToken("dan@example.com")) }
        login("dan", "secret1")
        // The current password travels in the email slot of the params.
        assertEquals(6001, errorCode { ResetPasswordUseCase(repository)(ResetPasswordParams("newpass2", email = "bad")) })
        run { ResetPasswordUseCase(repository)(ResetPasswordParams("newpass2", email = "secret1")) }
        login("dan", "newpass2")
    }

    @Test
    fun resendAndValidateEmail() {
        register("eve")
        val first = server.mailToken("eve@example.com")
        run { RequestEmailValidationUseCase(repository)(Unit) }
        val second = server.mailToken("eve@example.com")
        assertNotEquals(first, second)
        run { ConfirmCodeUseCase(repository)(second) }
        login("eve", "secret1")
    }

    @Test
    fun socialLoginWithEachProvider() {
        val providers: List<LoginUseCase> = listOf(PasswordLoginUseCase(repository), RemoteLoginUseCase(repository),
            TokenLoginUseCase(repository), SocialLoginUseCase(repository))
        providers.forEachIndexed { i, useCase ->
            fun params(email: String?, loginOnly: Boolean) = LoginUseCase.LoginParams(
                "token-$i", "ES", userName = "secret-$i", deviceId = email, birthDate = Date(0),
                acceptedTerms = false, rememberSession = loginOnly, marketingOptIn = true)
            assertEquals(6008, errorCode { useCase(params(null, loginOnly = true)) })
            assertEquals(2004, errorCode { useCase(params(null, loginOnly = false)) })
            val created = run { useCase(params("social$i@example.com", loginOnly = false)) }
            assertTrue(created.isNewUser)
            val again = run { useCase(params(null, loginOnly = true)) }
            assertEquals(created.userId to false, again.userId to again.isNewUser)
        }
    }

    @Test
    fun logInAsManagedUserAndReturn() {
        val tipster = login("tipster", "tipster123")
        run { SessionSetupUseCase(repository, users, settings)("assistant") }
        val assistant = run { GetSessionUseCase(repository)(Unit) }.userId
        assertNotEquals(tipster, assistant)
        run { SetupAccountUseCase(repository, users, settings)(Unit) }
        assertEquals(tipster, run { GetSessionUseCase(repository)(Unit) }.userId)
    }

    @Test
    fun logoutClearsTheSession() {
        login("tipster", "tipster123")
        run { LogoutUseCase(repository, device, users, settings)(Unit) }
        assertEquals("", prefs.getSessionData())
        assertTrue(runCatching { run { GetSessionUseCase(repository)(Unit) } }.isFailure)
    }

    private fun <T> await(data: LiveData<Event<T>>): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.consume()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no event")
    }

    @Test
    fun appStartRoutesByVersionAndSession() {
        fun start(version: String) = AppVersionViewModel(GetSessionUseCase(repository), AppContextUseCase(device), version)
        assertEquals(ForceUpdateNavigation, await(start("0.9.9").result))
        assertEquals(Refresh, await(start("1.0.0").events))
        val userId = login("tipster", "tipster123")
        assertEquals(userId, (await(start("1.0.0").result) as OpenDeepLinkNavigation).userId)

        // The backend again, now recommending a version newer than its minimum.
        val data = File.createTempFile("backend", ".json")
        data.writeText(File("stubs/server/backend/data.json").readText()
            .replace("\"androidRecommendedVersion\": \"1.0.0\"", "\"androidRecommendedVersion\": \"1.2.0\""))
        val port = URI(server.url()).port
        server.stop()
        System.setProperty("raltalor.backend.data", data.path)
        try { server = BackendServer.start(port) } finally { System.clearProperty("raltalor.backend.data") }
        assertEquals(RecommendedUpdateNavigation, await(start("1.1.0").result))
        assertEquals(ForceUpdateNavigation, await(start("0.9.9").result))
    }

    @Test
    fun pickUsernameAfterSocialSignUp() {
        val vm = SocialLoginViewModel(PasswordLoginUseCase(repository), RemoteLoginUseCase(repository), TokenLoginUseCase(repository),
            SocialLoginUseCase(repository), LogoutUseCase(repository, device, users, settings), UpdateUsernameUseCase(users, repository))
        // The screen's own logout, started on creation, ends before a provider is picked.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        vm.loginGoogle("token-g", "ES", "gina@example.com", Date(0), false, false, true)
        val newAccount = await(vm.navigationEvents) as SocialAccountCommand
        assertNotEquals("gina", newAccount.socialUserName)
        vm.updateUserName(newAccount.socialUserName, "gina")
        assertEquals(Swipe, await(vm.events))
        assertEquals("gina", run { users.getUser(true) }.username)
    }
}
