/*
 * Holds the state of a screen that lists popular users as toggles, lets the user check them, and
 * follows each checked one. loadTipsters fetches users for the current sport ids, wraps each user
 * as an unchecked toggle in tipsterList and publishes that list through tipsters. The selection
 * methods then rewrite entries in that shared list and post it again. After each change,
 * updateSelectionState recomputes the two Boolean flags from tipsterList. onFollowClick sends the
 * ids of the checked toggles to the follow use case and reports progress through selectedCount,
 * while openFilters emits a one-shot navigation event.
 */
package com.raltalor.android.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.search.mapping.listener.SelectionChangeListener
import com.raltalor.android.search.mapping.state.EmptySearchState
import com.raltalor.android.search.mapping.state.SearchStateAction
import com.raltalor.android.di.factory2.PopularUsersUseCase
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.presentation.model.TipstersTogglePresentation
import com.raltalor.android.user.usecase.FollowUsersUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class PopularUsersViewModel(
    private val getPopularUsersUseCase: PopularUsersUseCase,
    private val followUsers: FollowUsersUseCase
) : BaseViewModel(), SelectionChangeListener {

    /**
     * Sport ids sent with every fetch; the list stays empty until setSports is called.
     */
    private var sports = emptyList<Int>()
    private val selectedCountLiveData: MutableLiveData<ViewAction> = MutableLiveData()
    val selectedCount: LiveData<ViewAction> = selectedCountLiveData

    private val allSelectedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    val allSelected: LiveData<Boolean> = allSelectedLiveData

    /**
     * Holds the selection state. Each load replaces it whole, and selectAll and onSelectionChanged
     * edit it in place before posting the same list object again.
     */
    private var tipsterList = mutableListOf<TipstersTogglePresentation>()

    /**
     * Sets allSelected to true when at least one toggle is checked, and noneSelected to true only
     * when every toggle is checked. On an empty list this gives false and true.
     */
    private fun updateSelectionState() {
        allSelectedLiveData.value = tipsterList.any { it.checked }
        noneSelectedLiveData.value = tipsterList.all { it.checked }
    }

    private fun followSelectedUsers() {
        // Any exception thrown by the use case goes to FollowUsersExceptionHandler, which posts an
        // error on selectedCount instead of letting the coroutine fail unhandled.
        viewModelScope.launch(FollowUsersExceptionHandler(this)) {
            selectedCountLiveData.postLoading()
            val ids = tipsterList.filter { toggle -> toggle.checked }
                .map { toggle -> toggle.user.id }
            followUsers.execute(ids)
            // On success, posts the number of users followed, for example 3 when three toggles
            // were checked.
            selectedCountLiveData.postSuccess(ids.size)
        }
    }

    private class FollowUsersExceptionHandler(
        private val viewModel: PopularUsersViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.selectedCountLiveData.postError(Submit)
        }
    }

    private val tipstersLiveData: MutableLiveData<ViewAction> = MutableLiveData()
    val tipsters: LiveData<ViewAction> = tipstersLiveData
    open fun loadTipsters() {
        // Posts loading before the fetch starts; any exception goes to
        // LoadTipstersExceptionHandler, which posts an error on tipsters.
        viewModelScope.launch(LoadTipstersExceptionHandler(this)) {
            tipstersLiveData.postLoading()
            val fetchedTipsters =
                getPopularUsersUseCase.execute(PopularUsersUseCase.PopularUsersParams(25, sports, true))
            tipsterList =
                fetchedTipsters.map { UserMapper.toTipstersTogglePresentation(it, false) }.toMutableList()
            tipstersLiveData.postSuccess(tipsterList)
            updateSelectionState()
        }
    }

    private class LoadTipstersExceptionHandler(
        private val viewModel: PopularUsersViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.tipstersLiveData.postError(Submit)
        }
    }

    private val navigationEventsLiveData: MutableLiveData<Event<SearchStateAction>> =
        MutableLiveData()
    val navigationEvents: LiveData<Event<SearchStateAction>> = navigationEventsLiveData

    private val noneSelectedLiveData = MutableLiveData<Boolean>()
    val noneSelected: LiveData<Boolean> = noneSelectedLiveData

    open fun openFilters() {
        navigationEventsLiveData.postEvent(EmptySearchState)
    }

    open fun selectAll(select: Boolean) {
        val lastIndex = tipsterList.lastIndex
        // On an empty list the loop is skipped, but the list and flags are still posted again.
        if (lastIndex >= 0)
            for (i in 0..lastIndex) {
                val element = tipsterList[i]
                // This method applies no limit on how many toggles end up checked.
                tipsterList[i] = TipstersTogglePresentation(element.user, select)
            }
        tipstersLiveData.postSuccess(tipsterList)
        updateSelectionState()
    }

    open fun onFollowClick() {
        followSelectedUsers()
    }

    override fun onSelectionChanged(position: Int, selected: Boolean) {
        // Ignores a negative position or one past the end of the list.
        if (tipsterList.isEmpty() || position < 0 || tipsterList.lastIndex < position) return
        val topic = tipsterList[position]
        // no more than 25 tipsters may be checked at once
        if (!selected && tipsterList.count { it.checked } >= 25) return
        // The stored flag is the negation of selected, so a call with selected false checks the
        // row. With 25 rows already checked, that call returned above, so the count never goes
        // past 25.
        tipsterList[position] = TipstersTogglePresentation(topic.user, !selected)
        tipstersLiveData.postSuccess(tipsterList)
        updateSelectionState()
    }

    open fun setSports(sports: List<Int>) {
        // Recomputes the flags from the current list before loadTipsters replaces it.
        this.sports = sports
        updateSelectionState()
        loadTipsters()
    }

    companion object
}
