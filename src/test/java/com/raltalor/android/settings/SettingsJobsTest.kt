package com.raltalor.android.settings

import com.raltalor.android.AppStack

import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.device.repository.SettingsDataSource as DeviceSettings
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel
import com.raltalor.android.usecase.AppContextUseCase
import com.raltalor.android.usecase.OddsFormatUseCase
import com.raltalor.android.usecase.UpdateOddsFormat
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.user.usecase.UserBasicUseCase
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.LiveData
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.remote.MiscRemoteDataSource
import com.raltalor.android.common.remote.MiscService
import com.raltalor.android.settings.presentation.model.CommentsSettingsPresentation
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel
import com.raltalor.android.settings.viewmodel.UserSportsViewModel
import com.raltalor.android.usecase.SportsUseCase
import retrofit2.Retrofit
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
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

/** The settings jobs through the app's use cases, settings repository and cache, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var stack: AppStack
    private lateinit var getSettings: GetSettingsUseCase
    private lateinit var settings: SettingsDataSource
    private lateinit var users: UserRemoteDataSource
    private lateinit var device: DeviceSettings
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        stack = AppStack()
        retrofit = stack.retrofit
        stack.signIn("tipster", "tipster123")
        settings = stack.settings
        users = stack.users
        device = stack.device
        getSettings = GetSettingsUseCase(users, settings)
    }

    @After
    fun tearDown() = stack.stop()

    @Test
    fun profileVisibilityIsSavedOnTheServerAndCached() = runBlocking {
        val old = getSettings(SettingsType.PROFILE) as ProfileSettingsDomain
        assertTrue(old.hasStats && old.showYield)
        UpdateProfileSettingsUseCase(settings)(
            UpdateProfileSettingsUseCase.ProfileSettingsUpdateParams(old, ProfileSettingsUpdateDomain(showYield = false)))
        assertFalse((getSettings(SettingsType.PROFILE) as ProfileSettingsDomain).showYield)
        assertFalse(settings.getProfileSettings(false).showYield)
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

    private fun <T> awaitEvent(data: LiveData<Event<ViewAction>>): T {
        @Suppress("UNCHECKED_CAST")
        return (await(data) { it.consume() is ValueState<*> }.consume() as ValueState<T>).value
    }

    @Test
    fun commentsCanBeDisabled() {
        val vm = CommentsSettingsViewModel(getSettings, CommentsSettingsUseCase(settings))
        assertFalse(awaitEvent<CommentsSettingsPresentation>(vm.settingsResult).disableComments)
        vm.setDisableComments(true)
        await(vm.updateResult) { it.consume() is ValueState<*> }
        assertTrue((runBlocking { getSettings(SettingsType.COMMENTS) } as CommentsSettingsDomain).disableComments)
    }

    @Test
    fun favouriteSportsStartFromTheUsersAndReturnTheSelection() {
        val vm = UserSportsViewModel(SportsUseCase(MiscRemoteDataSource(retrofit.create(MiscService::class.java))))
        vm.setUserSports(listOf(SportPresentation(1, "Football")))
        val toggles = await(vm.getState()) { it is ValueState<*> }.let { (it as ValueState<*>).value as List<*> }
            .map { it as SportsTogglePresentation }
        assertEquals(listOf(1), toggles.filter { it.checked }.map { it.id })
        val tennis = toggles.first { it.id != 1 }
        tennis.checked = true
        vm.onSportsToggleSelected(tennis)
        vm.publishSelectedSports()
        assertEquals(setOf(1, tennis.id), vm.getSports().value!!.map { it.id }.toSet())
    }
}
