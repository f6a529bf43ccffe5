/*
 * Backs a paged, filterable competition list: refresh loads the first page of 20 rows through
 * getCompetitions, loadMore appends later pages, and each result reaches stateLiveData as loading,
 * as success with the shared items list, or as a Submit error. The participating, finished and
 * private flags go with every request, and setFilter changes them together and publishes the
 * chosen code on filterLiveData. Choosing the private filter first asks getCompetitionTemplates
 * whether any entry exists, and only then is a create entry kept at the end of the list. Item taps
 * and refresh requests leave as navigation and idle events.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.CompetitionSelected
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competitions.listeners.ItemActionCallback
import com.raltalor.android.competitions.mapper.toCompetitionPresentation
import com.raltalor.android.competitions.navigation.CompetitionTabNavigation
import com.raltalor.android.competitions.navigation.IdleAction
import com.raltalor.android.competitions.usecase.CompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase.CompetitionsRequest
import com.raltalor.android.competitions.presentation.model.CompetitionItemCreate
import com.raltalor.android.competitions.presentation.model.CompetitionItemList
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CompetitionListViewModel(
    private val getCompetitions: GetCompetitionsUseCase,
    private val getCompetitionTemplates: CompetitionsUseCase
) : BaseViewModel(), ItemActionCallback {

    companion object

    private val _stateLiveData = MutableLiveData<ViewAction>()
    private val _filterLiveData: MutableLiveData<Byte> = MutableLiveData()
    private val _eventLiveData = MutableLiveData<Event<CompetitionTabNavigation>>()

    val stateLiveData: LiveData<ViewAction>
        get() = _stateLiveData

    val filterLiveData: LiveData<Byte>
        get() = _filterLiveData

    val eventLiveData: LiveData<Event<CompetitionTabNavigation>>
        get() = _eventLiveData

    /**
     * Becomes false once a response reports no further pages, and loadMore then stops requesting
     * until refresh sets it back to true.
     */
    private var moreItems: Boolean = true
    private var filterParticipating: Boolean = false
    private var filterFinished: Boolean = false
    private var filterPrivate: Boolean = false
    /**
     * Set only by loadTemplates and cleared on each filter change; together with filterPrivate it
     * decides whether CompetitionItemCreate is appended.
     */
    private var hasCompetitions: Boolean = false

    /**
     * Replaced on a first page and extended in place on later pages; the same list instance is
     * posted to stateLiveData each time.
     */
    private var items: MutableList<CompetitionItemList> = mutableListOf()

    /**
     * Kept so that a new first-page load can cancel the running one, and so that a later-page load
     * can be skipped while the running one is still active.
     */
    private var loadJob: Job? = null

    /**
     * Requests a single entry with Pagination(0, 1) only to learn whether any exist, then reloads
     * the list from the first page.
     */
    private fun loadTemplates() {
        // On failure the list is still reloaded, and hasCompetitions stays false, so no create
        // entry is shown.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            refresh()
        }
        viewModelScope.launch(exceptionHandler) {
            _stateLiveData.postLoading()

            val response = getCompetitionTemplates.execute(Pagination(0, 1))

            hasCompetitions = response.data.isNotEmpty()
            refresh()
        }
    }

    /**
     * A first page replaces the list and cancels any load in flight. A later page is dropped while
     * another load is active, so repeated scroll callbacks do not request the same offset twice.
     */
    private fun loadCompetitions(firstPage: Boolean, page: Int, pageSize: Int) {
        if (!firstPage && loadJob?.isActive == true) return
        loadJob?.cancel()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            val errorAction = Submit
            // Because the failure comes before any assignment to items, the list keeps its
            // previous contents.
            _stateLiveData.postError(errorAction)
        }
        loadJob = viewModelScope.launch(exceptionHandler) {
            _stateLiveData.postLoading()

            val response = getCompetitions
                .execute(
                    CompetitionsRequest(
                        Pagination(page, pageSize),
                        filterParticipating,
                        filterFinished,
                        filterPrivate
                    )
                )

            moreItems = response.moreItems
            val competitionItems = response.data.map {
                it.toCompetitionPresentation()
            }

            // Example with the private filter and entries present: 20 rows plus the create entry
            // make 21 items, and a second page of 5 removes the entry, appends 5 and re-adds it,
            // giving 26.
            if (firstPage) {
                items = competitionItems.toMutableList()
            } else {
                // the create entry is kept as the last item and re-added below
                if (filterPrivate && hasCompetitions && items.isNotEmpty())
                    items.removeAt(items.lastIndex)
                items.addAll(competitionItems)
            }

            if (filterPrivate && hasCompetitions)
                items.add(CompetitionItemCreate)

            _stateLiveData.postSuccess(items)
        }
    }

    fun loadMore() {
        // The number of competition rows loaded is passed as the first Pagination value. With 20
        // rows loaded, the next request is Pagination(20, 20).
        val offset = if (items.lastOrNull() == CompetitionItemCreate) items.size - 1 else items.size
        if (moreItems) loadCompetitions(false, offset, 20)
    }

    /**
     * Only CompetitionPresentation rows are copied with the new participation value. An
     * out-of-range index or the create entry leaves the list untouched and posts nothing.
     */
    fun setItemSelected(selected: Boolean, index: Int) {
        if (items.isEmpty() || items.lastIndex < index || index < 0) return
        val competition = items[index]

        if (competition is CompetitionPresentation) {
            items[index] = competition.copy(
                participation = selected
            )
            _stateLiveData.postSuccess(items)
        }
    }

    /**
     * Sends the tapped competition's id and position through mutableEvents from BaseViewModel.
     */
    override fun onItemAction(itemId: Long, index: Int) {
        mutableEvents.postNavigation(CompetitionSelected(itemId, index))
    }

    override fun onRefreshRequested() {
        _eventLiveData.postEvent(IdleAction)
    }

    // 0: no filter, 1: participating, 2: finished, 3: private
    fun setFilter(byte: Byte) {
        // Each branch acts only when the filter actually changes, so choosing the current filter
        // again does not reload. The flags stay mutually exclusive, and codes outside 0 to 3 are
        // ignored.
        when (byte) {
            0.toByte() -> {
                if (filterParticipating || filterFinished || filterPrivate) {
                    hasCompetitions = false
                    filterParticipating = false
                    filterFinished = false
                    filterPrivate = false
                    // setValue is used here, so setFilter must be called on the main thread.
                    _filterLiveData.value = byte
                    refresh()
                }
            }
            1.toByte() -> {
                if (!filterParticipating) {
                    hasCompetitions = false
                    filterParticipating = true
                    filterFinished = false
                    filterPrivate = false
                    _filterLiveData.value = byte
                    refresh()
                }
            }
            2.toByte() -> {
                if (!filterFinished) {
                    hasCompetitions = false
                    filterFinished = true
                    filterParticipating = false
                    filterPrivate = false
                    _filterLiveData.value = byte
                    refresh()
                }
            }
            3.toByte() -> {
                if (!filterPrivate) {
                    hasCompetitions = false
                    filterFinished = false
                    filterParticipating = false
                    filterPrivate = true
                    _filterLiveData.value = byte
                    // The private filter reloads through loadTemplates, so the entry check
                    // finishes before the first page is requested.
                    loadTemplates()
                }
            }
        }
    }

    /**
     * Resets moreItems so paging can resume after an earlier response reported the last page.
     */
    fun refresh() {
        moreItems = true
        loadCompetitions(true, 0, 20)
    }

    /**
     * The first unfiltered page starts loading as soon as the view model is created.
     */
    init {
        refresh()
    }
}
