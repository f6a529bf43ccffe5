/*
 * Loads an affiliation history list and a summary for one month and exposes them as LiveData. A
 * shared Calendar holds that month, starting at the current one. init starts both loads, and
 * setPeriod moves the month and restarts them. Each load runs in viewModelScope with its own
 * exception handler. A tracker click emits an event carrying the tracker, the Calendar and the row
 * position.
 */
package com.raltalor.android.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation
import com.raltalor.android.bookies.presentation.model.AffiliationSummaryPresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.usecase.AffiliationHistoryUseCase
import com.raltalor.android.bookies.usecase.AffiliationSummaryUseCase
import com.raltalor.android.e.c.listener.AffiliationHistoryListener
import com.raltalor.android.bookies.mapper.AffiliationMapper
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserTrackingState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.request.IdRange
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class AffiliationHistoryViewModel(
    private val getUserAffiliationHistoryUseCase: AffiliationHistoryUseCase,
    private val getAffiliationSummaryUseCase: AffiliationSummaryUseCase
) : BaseViewModel(), AffiliationHistoryListener {

    /**
     * History state for the view: loading, then success with the mapped list, or postError(Submit)
     * from the history handler.
     */
    private val state = MutableLiveData<ViewAction>()

    /**
     * Set when the summary load succeeds and cleared to null by its handler on failure, so
     * observers must accept null.
     */
    private val summary = MutableLiveData<AffiliationSummaryPresentation>()

    /**
     * The month both requests use; setPeriod mutates it in place and onTrackerClicked hands out
     * this same instance.
     */
    private val calendar = Calendar.getInstance()

    /**
     * The loads of the period asked for last. Declared before init, which starts the first ones; a
     * new period cancels them, so a late answer for the earlier period can't replace the new one.
     */
    private var historyLoad: Job? = null
    private var summaryLoad: Job? = null

    /**
     * Runs after the property initializers above it, so state, summary, calendar and the jobs
     * exist when the first loads start.
     */
    init {
        loadData()
    }

    private fun loadAffiliationHistory() {
        // Cancellation ends the old coroutine with CancellationException, which a
        // CoroutineExceptionHandler does not receive, so a superseded load posts no error.
        historyLoad?.cancel()
        historyLoad = viewModelScope.launch(
            AffiliationHistoryExceptionHandler(
                CoroutineExceptionHandler.Key,
                this
            )
        ) {
            state.postLoading()
            // Calendar months are zero-based, the request expects 1-12
            val data = getUserAffiliationHistoryUseCase.execute(
                IdRange(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1
                )
            ).map(AffiliationMapper::toHistoryPresentation)
            // Reached only if execute returns normally; any exception skips this line and goes to
            // AffiliationHistoryExceptionHandler instead.
            state.postSuccess(data)
        }
    }

    private fun loadAffiliationSummary() {
        summaryLoad?.cancel()
        summaryLoad = viewModelScope.launch(
            AffiliationSummaryExceptionHandler(
                CoroutineExceptionHandler.Key,
                this
            )
        ) {
            val data = getAffiliationSummaryUseCase.execute(
                IdRange(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1
                )
            )
            summary.value = AffiliationMapper.toSummaryPresentation(data)
        }
    }

    /**
     * month is zero-based like Calendar.MONTH and is stored as given; the loads add one, so
     * setPeriod(year, 0) requests month 1.
     */
    open fun setPeriod(year: Int, month: Int) {
        // Resetting the day first keeps the lenient Calendar from rolling over: with the day at
        // 31, moving to February would resolve to early March and request the wrong month.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        // The two loads run independently: either may finish first, and under viewModelScope one
        // failing does not cancel the other. Each replaces the same load of the earlier period.
        loadAffiliationHistory()
        loadAffiliationSummary()
    }

    fun getState(): LiveData<ViewAction> {
        return state
    }

    fun getSummary(): LiveData<AffiliationSummaryPresentation> {
        return summary
    }

    open fun loadData() {
        loadAffiliationHistory()
        loadAffiliationSummary()
    }

    override fun onTrackerClicked(
        affiliation: AffiliationHistoryPresentation,
        position: Int
    ) {
        // The presentation is built from the tracker alone, with the other four arguments null;
        // calendar is the live instance, not a copy.
        mutableEvents.value = Event(
            UserTrackingState(
                userTracker = UserTrackerPresentation(
                    affiliation.tracker,
                    null,
                    null,
                    null,
                    null
                ),
                calendar = calendar,
                index = position
            )
        )
    }

    /**
     * Keyed with CoroutineExceptionHandler.Key so the coroutine finds it as its handler; a history
     * failure goes through handleExceptions and becomes postError(Submit) on state.
     */
    private class AffiliationHistoryExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: AffiliationHistoryViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.state.postError(Submit)
        }
    }

    /**
     * Registered the same way, but a summary failure only clears summary and leaves state alone,
     * so the history list can still show.
     */
    private class AffiliationSummaryExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: AffiliationHistoryViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.summary.value = null
        }
    }
}
