/*
 * Loads a user's basic info and, once that succeeds, loads the bank summaries and the monthly
 * progression, publishing each through LiveData for the screen to observe. Construction starts the
 * chain: loadUserBasicInfo posts loading and then success, and that success starts the overall
 * summary, the monthly progression and the summary for the calendar's month as separate coroutines
 * that can finish in any order. One Calendar holds the selected month, and setYearMonth changes it
 * and reloads only the month summary. Every failure goes through handleExceptions, and only the
 * user info and overall summary loads also post an error state.
 */
package com.raltalor.android.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bank.presentation.model.BankMonthlyProgressionPresentation
import com.raltalor.android.bank.presentation.model.BankSummaryPresentation
import com.raltalor.android.bank.summary.BankMonthlyProgressionUseCase
import com.raltalor.android.bank.summary.BankSummaryUseCase
import com.raltalor.android.bank.mapper.base.BankResultBase
import com.raltalor.android.bank.mapper.base.DefaultState
import com.raltalor.android.bank.mapper.base.FlaggedState
import com.raltalor.android.bank.mapper.base.LoadingState
import com.raltalor.android.bank.mapper.base.ToggledState
import com.raltalor.android.bank.mapper.toBankSummaryPresentation
import com.raltalor.android.bank.mapper.toMonthlyProgressionPresentation
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.usecase.UserBasicUseCase
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class BankViewModel(
        private val getUserBasicInfoUseCase: UserBasicUseCase,
        private val getBankSummaryUseCase: BankSummaryUseCase,
        private val getBankMonthlyProgressionUseCase: BankMonthlyProgressionUseCase
) : BaseViewModel() {

    private val _userBasicState = MutableLiveData<ViewAction>()

    private val _summaryState = MutableLiveData<ViewAction>()

    private val _summaryItems = MutableLiveData<List<BankResultBase>>()

    private val _bankSummary = MutableLiveData<BankSummaryPresentation>()

    private val _bankMonthlyProgression = MutableLiveData<BankMonthlyProgressionPresentation>()

    val summaryState: LiveData<ViewAction> get() = _summaryState

    val bankSummary: LiveData<BankSummaryPresentation> get() = _bankSummary

    val summaryItems: LiveData<List<BankResultBase>> get() = _summaryItems

    val userBasicState: LiveData<ViewAction> get() = _userBasicState

    val bankMonthlyProgression: LiveData<BankMonthlyProgressionPresentation> get() = _bankMonthlyProgression

    /**
     * Holds the selected month and starts at the current date; setYearMonth writes it and
     * refreshSummaryForCurrentMonth reads it.
     */
    private val calendar = Calendar.getInstance()

    init {
        loadInitialData()
    }

    /**
     * The month is zero-based, as in Calendar. The day is pinned to 1, so picking a month shorter
     * than the current day, such as February while the calendar is on the 31st, does not roll over
     * into the next month.
     */
    open fun setYearMonth(year: Int, month: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)

        refreshSummaryForCurrentMonth()
    }

    open fun loadInitialData() {
        loadUserBasicInfo()
    }

    private fun refreshSummaryForCurrentMonth() {
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so January (0) is sent as 1.
        val month = calendar[Calendar.MONTH] + 1

        loadBankSummary(BANK_SUMMARY_REFRESH_MODE, IdRange(year, month))
    }

    private fun onUserBasicLoaded(basicPresentation: UserBasicPresentation) {
        // Summary state goes to loading before the three loads start, and only the overall summary
        // load later replaces it with success or error.
        postLoading(_summaryState)

        loadBankSummary(BANK_SUMMARY_BASIC_MODE)
        loadMonthlyProgression()
        refreshSummaryForCurrentMonth()

        // The entry order is fixed: the flag for the request trackers permission, then the toggle
        // for the sale subscriptions permission, then the loading entry and the default entry.
        val summaryItems = mutableListOf<BankResultBase>()
        with(summaryItems) {
            add(FlaggedState(hasBasicPermission(basicPresentation, UserPresentation.Permission.REQUEST_TRACKERS)))
            add(ToggledState(hasBasicPermission(basicPresentation, UserPresentation.Permission.SALE_SUBSCRIPTIONS)))
            add(LoadingState)
            add(DefaultState)
        }

        // The value is set directly instead of posted, because this runs inside the user info
        // coroutine on the main dispatcher of viewModelScope.
        _summaryItems.value = summaryItems
    }

    private fun loadMonthlyProgression() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            // A failed load clears the progression to null, so its observers must accept null.
            _bankMonthlyProgression.value = null
        }

        viewModelScope.launch(exceptionHandler) {
            val domain = getBankMonthlyProgressionUseCase
                    .execute(Unit)

            _bankMonthlyProgression.value = domain.toMonthlyProgressionPresentation()
        }
    }

    /**
     * The mode decides where the result goes. The overall mode reports success or error through
     * summaryState. The month mode writes bankSummary, and on failure it only runs
     * handleExceptions and posts no error state.
     */
    private fun loadBankSummary(mode: Int, range: IdRange = IdRange()) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)

            if (mode == BANK_SUMMARY_BASIC_MODE) {
                postError(_summaryState, Submit)
            }
        }

        viewModelScope.launch(exceptionHandler) {
            val domain = getBankSummaryUseCase
                    .execute(range)

            when (mode) {
                BANK_SUMMARY_BASIC_MODE ->
                    postSuccess(_summaryState, domain.toBankSummaryPresentation())

                BANK_SUMMARY_REFRESH_MODE ->
                    _bankSummary.value = domain.toBankSummaryPresentation()
            }
        }
    }

    private fun loadUserBasicInfo() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)

            postError(_userBasicState, Submit)
        }

        viewModelScope.launch(exceptionHandler) {
            postLoading(_userBasicState)

            val domain = getUserBasicInfoUseCase
                    .execute(false)

            val presentation = UserMapper.toPresentationUserBasic(domain)

            postSuccess(_userBasicState, presentation)
            // The summary and progression loads start only after user info has succeeded and been
            // posted, so none of them run if it fails.
            onUserBasicLoaded(presentation)
        }
    }

    companion object {
        // Overall summary, reported through summaryState
        private const val BANK_SUMMARY_BASIC_MODE: Int = 0

        // Summary for the selected year and month, reported through bankSummary
        private const val BANK_SUMMARY_REFRESH_MODE: Int = 1
    }
}
