package com.raltalor.android.settings

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.device.repository.SettingsDataSource as DeviceSettings
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel
import com.raltalor.android.usecase.AppContextUseCase
import com.raltalor.android.usecase.OddsFormatUseCase
import com.raltalor.android.usecase.UpdateOddsFormat
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.user.usecase.UserBasicUseCase
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.LiveData
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.CommentsSettingsUpdateDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsUpdateDomain
import com.raltalor.android.settings.factory.CommentsSettingsUseCase
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateProfileSettingsUseCase
import com.raltalor.android.user.domain.model.SettingsType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings jobs through the app's use cases, settings repository and cache, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var server: BackendServer
    private lateinit var getSettings: GetSettingsUseCase
    private lateinit var settings: SettingsDataSource
    private lateinit var users: UserRemoteDataSource
    private lateinit var device: DeviceSettings

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val context = RuntimeEnvironment.getApplication()
        val core = CoreModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val services = ServiceModule()
        val gson = core.provideGson()
        val prefs = cache.provideStorageHelper(context)
        val tokens = core.provideSessionTokenWrapper(prefs, gson, context)
        val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
        val retrofit = network.createRetrofit({ client }, gson)
        val sessions = DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(services.provideAuthService(retrofit)))
        runBlocking { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        val api = RepositoryModule().provideUserRepository(services.provideUserService(retrofit))
        val settingsCache = cache.provideSettingsCache(prefs, gson)
        settings = DataModule().provideSettingsRepository(settingsCache, api)
        users = DataModule().provideUserRepository(cache.provideUserCache(prefs, gson), api, settingsCache)
        device = DataModule().provideDeviceRepository(cache.provideDeviceCache(prefs),
            RepositoryModule().provideDeviceRepository(services.provideDeviceService(retrofit)))
        getSettings = GetSettingsUseCase(users, settings)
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

    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.takeIf(until)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    @Test
    fun settingsHubShowsTheUserAndKeepsTheChosenOddsFormat() {
        fun hub() = OddsFormatViewModel(UserBasicUseCase(users, device), OddsFormatUseCase(device), UpdateOddsFormat(device))
        runBlocking { AppContextUseCase(device)(Unit) } // the app start caches the IP country
        val vm = hub()
        assertEquals("tipster", await(vm.getUsernameLiveData()))
        assertEquals(OddsFormatPresentation.DECIMAL, await(vm.getOddsFormatLiveData()))
        vm.changeOddsFormat(OddsFormatPresentation.FRACTIONAL)
        await(vm.getOddsFormatLiveData()) { it == OddsFormatPresentation.FRACTIONAL }
        assertEquals(OddsFormatPresentation.FRACTIONAL, await(hub().getOddsFormatLiveData()))
    }
}
