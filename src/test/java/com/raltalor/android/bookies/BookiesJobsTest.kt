package com.raltalor.android.bookies

import com.raltalor.android.AppStack

import android.os.Looper
import androidx.lifecycle.LiveData
import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation
import com.raltalor.android.bookies.remote.service.AffiliationService
import com.raltalor.android.bookies.remote.source.AffiliationRemoteSource
import com.raltalor.android.bookies.usecase.AffiliationHistoryUseCase
import com.raltalor.android.bookies.usecase.AffiliationSummaryUseCase
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel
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
    private lateinit var affiliation: AffiliationRemoteSource

    @Before
    fun setUp() = runBlocking {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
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
