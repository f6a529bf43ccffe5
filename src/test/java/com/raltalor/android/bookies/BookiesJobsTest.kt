package com.raltalor.android.bookies

import com.raltalor.android.AppStack

import android.os.Looper
import androidx.lifecycle.LiveData
import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation
import com.raltalor.android.bookies.presentation.model.TrackerAffiliationPresentation
import com.raltalor.android.bookies.remote.service.AffiliationService
import com.raltalor.android.bookies.remote.service.TrackerService
import com.raltalor.android.bookies.remote.source.AffiliationRemoteSource
import com.raltalor.android.bookies.remote.source.TrackerRemoteSource
import com.raltalor.android.bookies.usecase.AffiliationHistoryUseCase
import com.raltalor.android.bookies.usecase.AffiliationSummaryUseCase
import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase.BooksUserDataParams
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase
import com.raltalor.android.bookies.usecase.TrackerUsernameUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.TrackerFilter
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.UserTrackersParams
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel
import com.raltalor.android.tracker.viewmodel.BookUserViewModel
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
/** My bookmaker accounts, affiliate trackers and affiliation earnings through the app's view models and use cases, on Retrofit from NetworkModule with the signed-in session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookiesJobsTest {
    private lateinit var stack: AppStack
    private lateinit var remote: TrackerRemoteSource
    private lateinit var affiliation: AffiliationRemoteSource

    @Before
    fun setUp() = runBlocking {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
        remote = TrackerRemoteSource(stack.retrofit.create(TrackerService::class.java))
        affiliation = AffiliationRemoteSource(stack.retrofit.create(AffiliationService::class.java))
    }

    @After
    fun tearDown() = stack.stop()

    /** Runs the main looper until the live data holds a value that passes [done]. */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun affiliateTrackersByCountryRequestAndEnable() = runBlocking {
        val all = UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ALLOWED, null))
        assertEquals(3, all.size)
        val gb = UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ALLOWED, "GB")).single().tracker
        TrackerRequestUseCase(remote)(gb.id)
        assertEquals(listOf(gb.id), UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ENABLED, null)).map { it.tracker.id })
        UpdateUserTrackerUseCase(remote)(UpdateUserTrackerUseCase.Params(gb.id, 1, true))
        assertEquals(true, UserTrackerUseCase(remote)(gb.id.toLong()).`public`)
    }

    @Test
    fun affiliationEarningsByMonth() {
        val vm = AffiliationHistoryViewModel(AffiliationHistoryUseCase(affiliation), AffiliationSummaryUseCase(affiliation))
        // The current month loads first; the chosen period's answers then take its place.
        await(vm.getState()) { it is ValueState<*> }
        await(vm.getSummary()) { true }
        vm.setPeriod(2026, Calendar.NOVEMBER)
        val history = await(vm.getState()) { it is ValueState<*> && (it.value as List<*>).isNotEmpty() } as ValueState<*>
        val entry = (history.value as List<*>).single() as AffiliationHistoryPresentation
        assertEquals(1, entry.tracker.id)
        assertEquals(120.0, entry.earning, 0.0)
        assertEquals(120.0, await(vm.getSummary()) { it.month == 11 }.earning, 0.0)
        vm.setPeriod(2026, Calendar.OCTOBER)
        await(vm.getState()) { it is ValueState<*> && (it.value as List<*>).isEmpty() }
    }
}
