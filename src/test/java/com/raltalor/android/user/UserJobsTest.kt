/*
 * Exercises the user jobs without screens: the app's use cases and view models are built by hand
 * over the repositories, data sources and Retrofit instance of a fresh AppStack. Suspend calls run
 * blocking through run, and view-model results are read by idling the main looper and polling
 * LiveData in await. Each test first logs in with CredentialLoginUseCase, so the calls that follow
 * act as that user. Assertions compare against the users, sports, trackers and counts the server
 * holds for "tipster" and "assistant".
 */
package com.raltalor.android.user

import com.raltalor.android.AppStack

import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel
import com.raltalor.android.usecase.CountriesUseCase
import com.raltalor.android.search.viewmodel.UserSearchViewModel
import com.raltalor.android.common.presentation.ContactFormViewModel
import com.raltalor.android.common.remote.MiscRemoteDataSource
import com.raltalor.android.common.remote.MiscService
import com.raltalor.android.comparator.remote.ComparatorRemoteDataSource
import com.raltalor.android.comparator.remote.ComparatorService
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.di.factory2.SportCategoriesUseCase
import com.raltalor.android.di.factory2.SportsWithCategoriesUseCase
import com.raltalor.android.di.factory2.SuggestionsUseCase
import com.raltalor.android.search.presentation.model.UsersSlidePresentation
import com.raltalor.android.search.viewmodel.SearchViewModel
import androidx.lifecycle.LiveData
import com.raltalor.android.auth.usecase.SessionSetupUseCase
import com.raltalor.android.billing.edit.PublicProfileViewModel
import com.raltalor.android.bookies.remote.service.TrackerService
import com.raltalor.android.bookies.remote.source.TrackerRemoteSource
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.factory.ProfileNotificationsUseCase
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.usecase.GetPublicProfileUseCase
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.di.factory2.PopularUsersUseCase
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.device.repository.DeviceRepositoryImpl
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase.RegisterFirebaseTokenParams
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.user.domain.model.UserDomain
import com.raltalor.android.usecase.UpdateContactMe
import com.raltalor.android.user.remote.UserDataSourceImpl
import com.raltalor.android.user.remote2.UserRepositoryImpl
import com.raltalor.android.user.usecase.BlockUserUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.GetPremiumServicesUseCase
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase
import com.raltalor.android.user.usecase.GetUsersManagedUseCase
import com.raltalor.android.user.usecase.ResetStatsUseCase
import com.raltalor.android.user.usecase.UnlockUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The user jobs through the app's use cases, repositories and Retrofit services, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    /**
     * Rebuilt for every test. The fields below are views of it, taken in setUp.
     */
    private lateinit var stack: AppStack
    private lateinit var prefs: PreferencesHelper
    private lateinit var retrofit: Retrofit
    private lateinit var sessions: UserSessionRepositoryImpl
    private lateinit var users: UserRepositoryImpl
    private lateinit var api: UserDataSourceImpl
    private lateinit var device: DeviceRepositoryImpl
    private lateinit var settingsRepository: SettingsDataSource

    @Before
    fun setUp() {
        stack = AppStack()
        prefs = stack.prefs
        retrofit = stack.retrofit
        // The casts pin the concrete implementations that the use cases below are built with.
        // setUp fails with a ClassCastException if the stack hands out others.
        sessions = stack.sessions as UserSessionRepositoryImpl
        api = stack.userApi as UserDataSourceImpl
        users = stack.users as UserRepositoryImpl
        settingsRepository = stack.settings
        device = stack.device as DeviceRepositoryImpl
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Bridges suspend use cases into the blocking test. Exceptions thrown inside reach the caller,
     * which registerPushToken relies on with runCatching.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Passwords follow the fixture rule of username plus "123", so "tipster" logs in with
     * "tipster123".
     */
    private fun login(user: String) = run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams(user, user + "123")) }

    /**
     * A search by username, limit 10, that keeps only the exact match because partial matches may
     * come back too. It throws NoSuchElementException if the user is absent.
     */
    private fun idOf(username: String) =
        run { users.search(username, null, null, 10, emptyList(), emptyList(), null, null, null) }.data.first { it.username == username }.id

    @Test
    fun accountHeaderPermissionsAndProfile() {
        login("tipster")
        // The true flag is passed as the account header passes it. The result carries the username
        // and permission list checked below.
        val basic = run { UserBasicUseCase(users, device)(true) }
        assertEquals("tipster", basic.username)
        assertTrue(basic.permissions.contains(UserDomain.Permission.UPLOAD_AVATAR))
        // Joins the user and profile for the same account, so the ids must match. Sports 1 and 2
        // are the tipster's profile sports.
        val withProfile = run { GetUserWithProfileUseCase(users)(Unit) }
        assertEquals(basic.id, withProfile.user.id)
        assertEquals(listOf(1, 2), withProfile.profile.sports.map { it.id })
        assertEquals(1, run { GetPremiumServicesUseCase(users)(Unit) }.size)
        // The tipster manages exactly one account, "assistant".
        assertEquals(listOf("assistant"), run { GetUsersManagedUseCase(users)(Unit) }.map { it.username })
    }

    @Test
    fun registerPushToken() {
        login("assistant")
        // A non-empty token with a device name must be accepted without throwing.
        run { RegisterFirebaseTokenUseCase(device)(RegisterFirebaseTokenParams("fcm-token", "Robolectric")) }
        // An empty token must be refused. handleExceptions maps the throwable to error entries,
        // and the first is expected to carry code 3020.
        val rejected = runCatching { run { RegisterFirebaseTokenUseCase(device)(RegisterFirebaseTokenParams("", "Robolectric")) } }
        assertEquals(3020, rejected.exceptionOrNull()!!.handleExceptions().first().code)
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 25 ms, so about 200 × 25 =
     * 5000 ms of sleep before failing. It returns the first non-null value that passes until,
     * through a non-local return out of let.
     */
    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.takeIf(until)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    /**
     * Waits for a ValueState and unwraps it. The cast to T is unchecked, so a wrong T fails only
     * where the value is used.
     */
    private fun <T> valueOf(state: LiveData<ViewAction>): T {
        @Suppress("UNCHECKED_CAST")
        return (await(state) { it is ValueState<*> } as ValueState<T>).value
    }

    // The followers tab, as SocialFragment's UserSearchViewModel loads it.
    private fun followerNames(userId: Int) = UserSearchViewModel(SearchUsersUseCase(users)).run {
        setFollowFilter(0, userId)
        valueOf<List<UserSimplePresentation>>(results).map { it.username }
    }

    private fun profileScreen() = PublicProfileViewModel(UserBasicUseCase(users, device),
        GetPublicProfileUseCase(sessions, users, TrackerRemoteSource(retrofit.create(TrackerService::class.java))),
        FollowUserUseCase(users), BlockUserUseCase(users), UnlockUserUseCase(users),
        SessionSetupUseCase(sessions, users, settingsRepository), ResetStatsUseCase(users),
        ProfileNotificationsUseCase(settingsRepository), GetPremiumServicesUseCase(users))

    @Test
    fun searchHomeSuggestions() {
        login("assistant")
        val popular = PopularUsersUseCase(users)
        // Sport 1 yields just "tipster" and sport 9 yields nobody, which shows the sport filter is
        // applied.
        assertEquals(listOf("tipster"), run { popular(PopularUsersUseCase.PopularUsersParams(10, listOf(1), true)) }.map { it.username })
        assertTrue(run { popular(PopularUsersUseCase.PopularUsersParams(10, listOf(9), true)) }.isEmpty())
        val misc = MiscRemoteDataSource(retrofit.create(MiscService::class.java))
        val search = SearchViewModel(SuggestionsUseCase(CompetitionRemoteRepository(retrofit.create(CompetitionService::class.java)),
            users, ComparatorRemoteDataSource(retrofit.create(ComparatorService::class.java))),
            SportCategoriesUseCase(misc), SportsWithCategoriesUseCase(misc), FollowUserUseCase(users))
        // Three slide types are requested, and the wait below expects exactly two slides back.
        search.setSlidesParams(20, 10, "VERIFIED, BEST_SCORED_TIPSTERS, UNKNOWN")
        val slides = await(search.slidesData) { it.size == 2 }.map { (it as UsersSlidePresentation).data.map { u -> u.username } }
        assertEquals(listOf(listOf("tipster"), listOf("tipster")), slides)
        // After the follow, the wait passes only once every slide's first user shows following as
        // true.
        search.followUser(false, idOf("tipster"), null)
        await(search.slidesData) { it.all { s -> (s as UsersSlidePresentation).data[0].following == true } }
        // The follow is checked from the other side too, in the tipster's followers list.
        assertTrue(followerNames(idOf("tipster")).contains("assistant"))
        // A followed user must drop out of the recommendations.
        assertTrue(run { users.getRecommended(10) }.none { it.username == "tipster" })
    }

    @Test
    fun contactUserAndSupport() {
        login("assistant")
        val toUser = ContactFormViewModel(UpdateContactMe(users))
        toUser.setUserId(idOf("tipster"))
        toUser.onMessageChanged("About your tips")
        toUser.onStuffChanged("a@b.c")
        toUser.onBookChanged("Bookie One")
        // With message, email and bookmaker filled in but no username, canSend must still be
        // false.
        assertFalse(toUser.canSend.value!!)
        toUser.onUserNameChanged("assistant")
        assertTrue(toUser.canSend.value!!)
        // The fields go into sendContact explicitly. The subject stays empty for a message to a
        // user.
        toUser.sendContact("", "About your tips", "Bookie One", "assistant", "a@b.c")
        await(toUser.sendState) { it is ValueState<*> }
        val support = ContactFormViewModel(UpdateContactMe(users))
        support.onSubjectChanged("Support subject")
        support.onMessageChanged("Support message")
        // For support, a subject and a message alone are enough to allow sending.
        assertTrue(support.canSend.value!!)
        support.sendContact("Support subject", "Support message", "", "", "")
        await(support.sendState) { it is ValueState<*> }
    }

    @Test
    fun agreementsListByCountryAndRequestATracker() {
        login("tipster")
        val trackers = TrackerRemoteSource(retrofit.create(TrackerService::class.java))
        val vm = UserTrackersViewModel(UserBasicUseCase(users, device), UserTrackersUseCase(trackers), TrackerRequestUseCase(trackers),
            CountriesUseCase(device), UpdateUserTrackerUseCase(trackers))
        // Before any country filter the tipster's tracker list has three entries.
        assertEquals(3, valueOf<List<UserTrackerPresentation>>(vm.getViewState()).size)
        // Selects the GB country, using its position in the loaded country list plus one.
        vm.onCountrySelected(await(vm.getCountryList()).indexOfFirst { it.countryCode == "GB" } + 1)
        @Suppress("UNCHECKED_CAST")
        val gb = (await(vm.getViewState()) { ((it as? ValueState<*>)?.value as? List<*>)?.size == 1 } as ValueState<List<UserTrackerPresentation>>).value.single()
        assertEquals("GB", gb.tracker.country)
        // Acting on the GB tracker at position 0 must send the tracker request, whose result is
        // awaited next.
        vm.onTrackerDisabled(gb, 0)
        await(vm.getRequestTrackerResult()) { it.consume() is ViewResult<*> }
        val enabled = run { UserTrackersUseCase(trackers)(UserTrackersUseCase.UserTrackersParams(UserTrackersUseCase.TrackerFilter.ENABLED, null)) }
        // Afterwards the ENABLED filter must return exactly the GB tracker.
        assertEquals(listOf(gb.tracker.id), enabled.map { it.tracker.id })
    }
}
