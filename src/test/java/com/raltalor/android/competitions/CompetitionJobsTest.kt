/*
 * Drives competition jobs through view models and use cases, without any screen, over the
 * Retrofit, repositories and session that AppStack builds. setUp makes a new AppStack for each
 * test, builds the repositories from its Retrofit, signs in and warms the country lookup; tearDown
 * stops the stack. The view models publish to LiveData on the main thread, so awaitValue and
 * awaitEvent drain the Robolectric main looper while they poll. The test lists competitions,
 * changes the filter, then joins competitions 2 and 5 through CompetitionStartViewModel. It checks
 * both the refusals and the successful joins.
 */
package com.raltalor.android.competitions

import com.raltalor.android.AppStack

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.landings.remote.LandingsRemoteApi
import androidx.lifecycle.LiveData
import com.raltalor.android.common.presentation.Confirm
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Refreshing
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competition.detail.CompetitionDetailViewModel
import com.raltalor.android.competition.detail.CompetitionListViewModel
import com.raltalor.android.competition.detail.CompetitionStartViewModel
import com.raltalor.android.competitions.content.StartInfoContent
import com.raltalor.android.competitions.presentation.model.CompetitionItemList
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionStartInfo
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.competitions.usecase.CompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase
import com.raltalor.android.competitions.usecase.PageBlocksUseCase
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.user.remote2.UserRemoteDataSource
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

/** Competition jobs through the app's use cases, the DI modules' Retrofit and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompetitionJobsTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so no session or server state carries over
     * from one test to the next.
     */
    private lateinit var stack: AppStack
    private lateinit var retrofit: Retrofit
    private lateinit var competitions: CompetitionRemoteRepository
    private lateinit var users: UserRemoteDataSource
    private lateinit var device: SettingsDataSource
    private lateinit var landings: LandingsRemoteApi
    private lateinit var media: MediaRemote

    @Before
    fun setUp() {
        stack = AppStack()
        retrofit = stack.retrofit
        users = stack.users
        // Built here from a Retrofit-created CompetitionService, so its calls go through the same
        // Retrofit instance as the stack's other repositories.
        competitions = CompetitionRemoteRepository(retrofit.create(CompetitionService::class.java))
        device = stack.device
        landings = LandingServiceAdapter(stack.services.provideLandingService(retrofit))
        media = stack.repositories.provideMediaRepository(stack.services.provideMediaService(retrofit))
        // Signing in comes before any use case runs, so every request the test makes is sent as
        // this user.
        stack.signIn("tipster", "tipster123")
        // The IP location the app looks up at its start (UserBasicUseCase reads it from the cache).
        run { device.getCountryCode(true) }
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * As a member, this run is chosen over the standard library's run, so the call in setUp blocks
     * on the suspend lookup until it finishes.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Makes up to 200 tries, 25 ms apart (about 5 s). Each try idles the main looper so that
     * posted states land, then returns the payload of the first ValueState that is not the very
     * instance passed as after. Passing the current value therefore waits for a newer state. On
     * timeout, the error shows the WrappedState's cause if there is one, otherwise the raw value.
     */
    private fun <T> awaitValue(live: LiveData<ViewAction>, after: ViewAction? = null): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            val value = live.value
            @Suppress("UNCHECKED_CAST")
            if (value is ValueState<*> && value !== after) return value.value as T
            Thread.sleep(25)
        }
        throw AssertionError("no value: " + ((live.value as? WrappedState)?.cause ?: live.value))
    }

    // The first event past the loading one (Idle).
    private fun <T> awaitEvent(live: LiveData<Event<T>>): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            live.value?.consume()?.takeIf { it !== Idle }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no event")
    }

    /**
     * Keeps only CompetitionPresentation rows, in list order. Rows of any other kind drop out.
     */
    private fun ids(items: List<CompetitionItemList>) = items.filterIsInstance<CompetitionPresentation>().map { it.id }

    // The start tab's data, as the detail screen hands it to CompetitionStartFragment.
    private fun startInfo(id: Long): CompetitionStartInfo {
        // Built over the test's own repositories. single() fails unless exactly one
        // StartInfoContent is among the detail's items.
        val detail = CompetitionDetailViewModel(GetCompetitionDetailsUseCase(competitions, users))
        detail.initialize(id, -1, null)
        return awaitEvent(detail.getItems()).filterIsInstance<StartInfoContent>().single().data
    }

    /**
     * All five use cases share the test's repositories. joinCompetitionStartInfoLoaded seeds the
     * view model with the detail's start info, which it needs before any join action.
     */
    private fun startViewModel(info: CompetitionStartInfo) = CompetitionStartViewModel(
        UpdateCompetitionUseCase(competitions), FollowUserUseCase(users), PageBlocksUseCase(competitions, landings),
        ResetCompetitionCodeUseCase(competitions), UpdateFormResponsesUseCase(landings, media)
    ).apply { joinCompetitionStartInfoLoaded(info) }

    @Test
    fun browseTabsAndJoin() {
        val list = CompetitionListViewModel(GetCompetitionsUseCase(competitions), CompetitionsUseCase(competitions))
        // The list's first state is the featured tab: competition 2 is in it and competition 1 is
        // not.
        val featured = ids(awaitValue(list.stateLiveData))
        assertTrue(featured.contains(2L))
        assertFalse(featured.contains(1L))
        list.setFilter(1)
        // Passing the current state makes the wait skip the featured list and return the list for
        // filter 1.
        val participating = awaitValue<List<CompetitionItemList>>(list.stateLiveData, list.stateLiveData.value)
        assertFalse(ids(participating).contains(2L))
        // Competition 2 needs a bookmaker username: it can't be joined without one, and the server's 4007 shows as Confirm.
        val join = startViewModel(startInfo(2L))
        assertEquals(false, join.getCanJoin().value)
        join.joinCompetitionAction()
        assertSame(Confirm, (awaitEvent(join.getJoinResult()) as WrappedState).cause)
        join.onUsernameChanged("tipster_bet")
        assertEquals(true, join.getCanJoin().value)
        join.joinCompetitionAction()
        assertTrue(awaitEvent(join.getJoinResult()) is ValueState<*>)
        assertEquals(true, join.getStartInfo().value!!.participation)
        // After refresh, the wait again skips the current state. The participating list now holds
        // competition 2.
        list.refresh()
        assertTrue(ids(awaitValue(list.stateLiveData, list.stateLiveData.value)).contains(2L))
        // Competition 5 takes a code and a premium service (this user has it): a wrong code is the server's 3055, shown as Refreshing.
        val vip = startViewModel(startInfo(5L).also { assertEquals(true, it.premiumPurchased) })
        vip.onPromoCodeEntered("WRONG")
        vip.joinCompetitionAction()
        assertSame(Refreshing, (awaitEvent(vip.getJoinResult()) as WrappedState).cause)
        vip.onPromoCodeEntered("VIP5")
        vip.joinCompetitionAction()
        assertTrue(awaitEvent(vip.getJoinResult()) is ValueState<*>)
    }
}
