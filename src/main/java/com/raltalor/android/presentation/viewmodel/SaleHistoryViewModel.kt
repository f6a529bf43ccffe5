/*
 * Loads the user's basic info and, only when it grants the sale-subscriptions permission, fetches
 * one month's sales history page by page; the month's summary is loaded alongside. Results go out
 * through LiveData. Construction runs start, which chains loadUser into reloadHistory and
 * loadSummary. Later, setDate moves the shared calendar and reruns both loads, and loadMore
 * appends the next page. The calendar, the gathered list and the moreItems flag are shared by
 * these loads, and each new history or summary load cancels the one still running. Each load has
 * its own exception handler, which posts an error, null or false.
 */
package com.raltalor.android.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bank.mapper.toSaleHistoryPresentation
import com.raltalor.android.bank.mapper.toSalesSummaryPresentation
import com.raltalor.android.bank.presentation.model.SaleHistoryPresentation
import com.raltalor.android.bank.presentation.model.SalesSummaryPresentation
import com.raltalor.android.bank.summary.SalesHistoryUseCase
import com.raltalor.android.bank.summary.SalesSummaryUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.request.PaginationFilter
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.Calendar

open class SaleHistoryViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getUserSalesHistoryUseCase: SalesHistoryUseCase,
    private val getSalesSummaryUseCase: SalesSummaryUseCase
) : BaseViewModel() {

    private val mutableHistoryLiveData = MutableLiveData<ViewAction>()
    private val mutablePermissionLiveData = MutableLiveData<Boolean>()
    private val mutableSummaryLiveData = MutableLiveData<SalesSummaryPresentation?>()

    val historyLiveData: LiveData<ViewAction>
        get() = mutableHistoryLiveData

    val summaryLiveData: LiveData<SalesSummaryPresentation?>
        get() = mutableSummaryLiveData

    /**
     * Pages gathered for the current month. A page-0 load replaces it, an append grows it, and its
     * size shapes the next page request.
     */
    private var salesHistory: MutableList<SaleHistoryPresentation> = mutableListOf()

    /**
     * Set from every history answer. loadMore does nothing once it is false, and reloadHistory
     * resets it to true.
     */
    private var moreItems = true

    /**
     * Stays false until loadUser succeeds, so reloadHistory and loadMore are no-ops before then
     * and after that lookup fails.
     */
    private var hasSalePermission = false
    val permissionLiveData: LiveData<Boolean>
        get() = mutablePermissionLiveData

    /**
     * Holds the month being shown, starting at the current date and changed only by setDate.
     * Calendar.MONTH is zero-based, hence the +1 wherever a month is sent.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * The loads of the month asked for last: a new month cancels them, so a late answer for the
     * month shown at creation can't replace the month picked after it.
     */
    private var historyLoad: Job? = null
    private var summaryLoad: Job? = null

    private fun reloadHistory() {
        if (hasSalePermission == true) {
            moreItems = true
            postLoading(mutableHistoryLiveData)
            // Starts over at page 0 with append false, so the answer replaces the list instead of
            // adding to it.
            fetchSalesHistory(
                filter = PaginationFilter(
                    pagination = Pagination(
                        page = 0,
                        ascending = true
                    ),
                    year = calendar.get(Calendar.YEAR),
                    month = (calendar.get(Calendar.MONTH) + 1)
                ),
                append = false
            )
        }
    }

    private fun loadSummary() {
        // A cancelled coroutine ends with CancellationException, which a CoroutineExceptionHandler
        // does not receive, so the dropped load posts no null summary.
        summaryLoad?.cancel()
        summaryLoad = viewModelScope.launch(SummaryExceptionHandler(this)) {
            val summary = getSalesSummaryUseCase.execute(
                IdRange(
                    month = (calendar.get(Calendar.MONTH) + 1),
                    year = calendar.get(Calendar.YEAR)
                )
            )
            mutableSummaryLiveData.value = summary.toSalesSummaryPresentation()
        }
    }

    private fun loadUser() {

        // Both data loads start inside this coroutine, after the permission is known, because
        // reloadHistory reads hasSalePermission.
        viewModelScope.launch(PermissionExceptionHandler(this)) {
            postLoading(mutableHistoryLiveData)
            val userBasic = getUserBasicInfoUseCase.execute(false)
            hasSalePermission = hasBasicPermission(
                userBasic.toPresentationUserBasic(),
                UserPresentation.Permission.SALE_SUBSCRIPTIONS
            )
            mutablePermissionLiveData.value = hasSalePermission
            reloadHistory()
            loadSummary()
        }
    }

    private fun fetchSalesHistory(filter: PaginationFilter, append: Boolean) {
        // Any new history fetch cancels the one still running, whether it was a reload or an
        // append.
        historyLoad?.cancel()
        historyLoad = viewModelScope.launch(HistoryExceptionHandler(this, append)) {
            val remote = getUserSalesHistoryUseCase.execute(filter)
            // Set from the answer before the list changes. An answer with moreItems false makes
            // every later loadMore return without fetching until the next reload.
            moreItems = remote.moreItems
            val domain = remote.data.map { it.toSaleHistoryPresentation() }
            if (append) {
                salesHistory.addAll(domain)
            } else {
                // Swaps in a new list, dropping the pages of the previously shown month.
                salesHistory = domain.toMutableList()
            }
            postSuccess(mutableHistoryLiveData, salesHistory)
        }
    }

    private class SummaryExceptionHandler(
        private val viewModel: SaleHistoryViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // A failed summary replaces any earlier month's summary with null.
            viewModel.mutableSummaryLiveData.value = null
        }
    }

    private class PermissionExceptionHandler(
        private val viewModel: SaleHistoryViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // Treats a failed user lookup as no permission. hasSalePermission keeps its false
            // value, so history is never requested.
            viewModel.mutablePermissionLiveData.value = false
        }
    }

    private class HistoryExceptionHandler(
        private val viewModel: SaleHistoryViewModel,
        private val append: Boolean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // A failed page append keeps the list already shown
            if (append == false) {
                postError(viewModel.mutableHistoryLiveData, Submit.instance)
            }
        }
    }

    init {
        start()
    }

    open fun start() {
        loadUser()
    }

    open fun loadMore() {
        if (hasSalePermission == true && moreItems == true) {
            fetchSalesHistory(
                filter = PaginationFilter(
                    pagination = Pagination(salesHistory.size),
                    year = calendar.get(Calendar.YEAR),
                    month = (calendar.get(Calendar.MONTH) + 1)
                ),
                append = true
            )
        }
    }

    open fun setDate(year: Int, month: Int) {
        calendar.set(Calendar.YEAR, year)
        // Setting day 1 before the month keeps the date valid in every month. From the 31st,
        // setDate(2023, 1) would otherwise give February 31, which the lenient calendar turns into
        // March 3, so month 3 instead of 2 would be sent.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        // setDate's month is zero-based like Calendar.MONTH, so month 1 reaches the use cases as
        // 2.
        reloadHistory()
        loadSummary()
    }

}
