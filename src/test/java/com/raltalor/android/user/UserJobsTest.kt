package com.raltalor.android.user

import backend.BackendServer
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.di.factory2.PopularUsersUseCase
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.settings.factory.SaveIntegerListUseCase
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.mapping.remoteToImageData
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.device.repository.DeviceRepositoryImpl
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase.RegisterFirebaseTokenParams
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.user.domain.model.UserDomain
import com.raltalor.android.user.domain.model.UserUpdateDomain
import com.raltalor.android.usecase.UpdateContactMe
import com.raltalor.android.user.remote.UserDataSourceImpl
import com.raltalor.android.user.remote.model.ContactMeByRemote
import com.raltalor.android.user.remote2.UserRepositoryImpl
import com.raltalor.android.user.usecase.BlockUserUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.FollowUsersUseCase
import com.raltalor.android.user.usecase.GetPremiumServicesUseCase
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase
import com.raltalor.android.user.usecase.GetUsersManagedUseCase
import com.raltalor.android.user.usecase.ResetStatsUseCase
import com.raltalor.android.user.usecase.UnlockUserUseCase
import com.raltalor.android.user.usecase.UpdateUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.io.File

/** The user jobs through the app's use cases, repositories and Retrofit services, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: PreferencesHelper
    private lateinit var retrofit: Retrofit
    private lateinit var sessions: UserSessionRepositoryImpl
    private lateinit var users: UserRepositoryImpl
    private lateinit var api: UserDataSourceImpl
    private lateinit var device: DeviceRepositoryImpl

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
        retrofit = network.createRetrofit({ client }, gson)
        val services = ServiceModule()
        sessions = DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(services.provideAuthService(retrofit))) as UserSessionRepositoryImpl
        api = RepositoryModule().provideUserRepository(services.provideUserService(retrofit)) as UserDataSourceImpl
        users = DataModule().provideUserRepository(cache.provideUserCache(prefs, gson), api,
            cache.provideSettingsCache(prefs, gson)) as UserRepositoryImpl
        device = DataModule().provideDeviceRepository(cache.provideDeviceCache(prefs),
            RepositoryModule().provideDeviceRepository(services.provideDeviceService(retrofit))) as DeviceRepositoryImpl
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    private fun login(user: String) = run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams(user, user + "123")) }

    private fun idOf(username: String) =
        run { users.search(username, null, null, 10, emptyList(), emptyList(), null, null, null) }.data.first { it.username == username }.id

    // The followers tab's filter, as UserSearchViewModel builds it.
    private fun followerNames(userId: Int) = run { SearchUsersUseCase(users)(
        SearchFilter("", SearchRequest(cursor = null, limit = 25, hardRefresh = true), null, null, emptyList(), emptyList(), userId, null)) }
        .data.map { it.username }

    @Test
    fun accountHeaderPermissionsAndProfile() {
        login("tipster")
        val basic = run { UserBasicUseCase(users, device)(true) }
        assertEquals("tipster", basic.username)
        assertTrue(basic.permissions.contains(UserDomain.Permission.UPLOAD_AVATAR))
        val withProfile = run { GetUserWithProfileUseCase(users)(Unit) }
        assertEquals(basic.id, withProfile.user.id)
        assertEquals(listOf(1, 2), withProfile.profile.sports.map { it.id })
        assertEquals(1, run { GetPremiumServicesUseCase(users)(Unit) }.size)
        assertEquals(listOf("assistant"), run { GetUsersManagedUseCase(users)(Unit) }.map { it.username })
    }

    @Test
    fun registerPushToken() {
        login("assistant")
        run { RegisterFirebaseTokenUseCase(device)(RegisterFirebaseTokenParams("fcm-token", "Robolectric")) }
        val rejected = runCatching { run { RegisterFirebaseTokenUseCase(device)(RegisterFirebaseTokenParams("", "Robolectric")) } }
        assertEquals(3020, rejected.exceptionOrNull()!!.handleExceptions().first().code)
    }

    @Test
    fun followNotifyBlockAndUnblock() {
        login("assistant")
        val tipster = idOf("tipster")
        run { FollowUserUseCase(users)(FollowUserUseCase.FollowRequest(true, tipster)) }
        assertTrue(followerNames(tipster).contains("assistant"))
        run { api.enableProfileNotifications(tipster) }
        assertTrue(run { users.getPublicProfile(tipster) }.notifications)
        run { FollowUserUseCase(users)(FollowUserUseCase.FollowRequest(false, tipster)) }
        assertFalse(followerNames(tipster).contains("assistant"))
        run { BlockUserUseCase(users)(tipster) }
        assertTrue(run { users.getPublicProfile(tipster) }.blocked)
        run { UnlockUserUseCase(users)(tipster) }
        assertFalse(run { users.getPublicProfile(tipster) }.blocked)
    }

    @Test
    fun searchHomeSuggestions() {
        login("assistant")
        val popular = PopularUsersUseCase(users)
        assertEquals(listOf("tipster"), run { popular(PopularUsersUseCase.PopularUsersParams(10, listOf(1), true)) }.map { it.username })
        assertTrue(run { popular(PopularUsersUseCase.PopularUsersParams(10, listOf(9), true)) }.isEmpty())
        assertEquals(listOf("tipster"), run { users.getVerified(10) }.map { it.username })
        assertEquals(listOf("tipster"), run { users.scoredSearch("tip", true, null, 10, emptyList(), emptyList(), null, null, null) }
            .data.map { it.user.username })
        run { FollowUsersUseCase(users)(listOf(idOf("tipster"))) }
        assertTrue(run { users.getRecommended(10) }.none { it.username == "tipster" })
    }

    @Test
    fun resetStatsEditProfileAndSaveSports() {
        val me = login("tipster")
        run { ResetStatsUseCase(users)(Unit) }
        assertNotNull(run { users.getPublicProfile(me) }.statsReset)
        val old = run { GetUserWithProfileUseCase(users)(Unit) }.user
        run { UpdateUserUseCase(users)(UpdateUserUseCase.UpdateParams(old,
            UserUpdateDomain(null, null, "Tanya", null, null, null, null, null, null))) }
        assertEquals("Tanya", run { users.getUser(true) }.firstName)
        run { SaveIntegerListUseCase(users)(listOf(3)) }
        run { users.deleteAccount() }
        assertEquals(listOf(3), run { users.getUserProfile() }.sports.map { it.id })
    }

    @Test
    fun uploadAndSetAvatar() {
        login("tipster")
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val media = RepositoryModule().provideMediaRepository(ServiceModule().provideMediaService(retrofit))
        val image = run { UploadImage(media)(UploadImage.UploadImageParams(file, "image/png", ImageRemote.ImageType.AVATAR)) }
        val old = run { GetUserWithProfileUseCase(users)(Unit) }.user
        run { UpdateUserUseCase(users)(UpdateUserUseCase.UpdateParams(old,
            UserUpdateDomain(null, null, null, null, null, image.remoteToImageData(), null, null, null))) }
        assertEquals(image.id, run { users.getUser(true) }.avatar!!.id)
    }

    @Test
    fun contactUserAndSupport() {
        login("assistant")
        val tipster = idOf("tipster")
        run { UpdateContactMe(users)(UpdateContactMe.ContactMeParams(
            tipster, "Question", "About your tips", "Bookie One", "assistant", ContactMeByRemote.EMAIL, "a@b.c")) }
        run { UpdateContactMe(users)(UpdateContactMe.ContactMeParams(null, "Support subject", "Support message", null, null, null, null)) }
    }
}
