/*
 * Drives a home screen that lists sport events with their featured market, filtered by an optional
 * sport, category and competition. The public selection methods change the selected filters,
 * rebuild the FilterState exposed by getFilterState, and call requestEvents, which runs
 * SportEventsUseCase in viewModelScope. loadEvents then passes the results through buildViewItems,
 * which flattens them into one list of header, group, date and event rows posted to eventsList.
 * resetAndLoad also fetches the filter configuration, which fills availableFilters and may apply a
 * competition requested earlier by alias or id. lastSport, lastDate and lastMarketType carry
 * grouping state between pages, so an appended page continues the grouping of the page before it.
 */
package com.raltalor.android.comparator.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.ItemSelectedAction
import com.raltalor.android.common.presentation.NameChangedAction
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.resetTime
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.market.mapping.listener.SportNavigationListener
import com.raltalor.android.comparator.presentation.model.AdsComparatorHome
import com.raltalor.android.comparator.presentation.model.CAvailableFiltersPresentation
import com.raltalor.android.comparator.presentation.model.CCategoryPresentation
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.raltalor.android.comparator.presentation.model.CMarketTypePresentation
import com.raltalor.android.comparator.presentation.model.CSportEventPresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorHomePresentation
import com.raltalor.android.comparator.presentation.model.CompetitionHeaderHome
import com.raltalor.android.comparator.presentation.model.DateAndMarketTypeComparatorHome
import com.raltalor.android.comparator.presentation.model.SlideCompetitionsHome
import com.raltalor.android.comparator.presentation.model.SportEventComparatorHome
import com.raltalor.android.comparator.presentation.model.SportGroupComparatorHome
import com.raltalor.android.comparator.usecase.ComparatorConfigurationUseCase
import com.raltalor.android.comparator.usecase.SportEventsUseCase
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Page size sent as items in every events request.
 */
private const val COMPARATOR_PAGINATION_ITEMS = 30

open class ComparatorHomeViewModel(
    private val getComparatorConfigurationUseCase: ComparatorConfigurationUseCase,
    private val getComparatorEventsUseCase: SportEventsUseCase
) : BaseViewModel(), SportNavigationListener {

    /**
     * Holds the loading, success or error action for the row list in viewEvents.
     */
    private val eventsList = MutableLiveData<ViewAction>()
    private val filterStateLive = MutableLiveData<FilterState>()
    /**
     * Loading state of the configuration fetch only; event loading is reported on eventsList.
     */
    private val loading = MutableLiveData<ViewAction>()
    private val navigationEvents = MutableLiveData<Event<ViewEvent>>()

    /**
     * Set from each response's moreItems and back to true on every reset; once false,
     * loadMoreEvents does nothing.
     */
    private var moreItems = true
    /**
     * The rows posted to eventsList; the same list is cleared on reset and appended to on later
     * pages.
     */
    private var viewEvents = mutableListOf<ComparatorHomePresentation>()

    private var selectedSport: CSportPresentation? = null
    private var selectedCategory: CCategoryPresentation? = null
    private var selectedCompetition: CCompetitionPresentation? = null

    private var availableFilters: CAvailableFiltersPresentation? = null
    /**
     * An id or alias waiting for the configuration to load; loadConfiguration reads it and then
     * clears it.
     */
    private var pendingCompetitionAlias: String? = null
    private var filterState: FilterState? = null
    /**
     * Events fetched since the last reset, including those without a featured market; sent as page
     * on the next page request.
     */
    private var loadedCount = 0

    /**
     * Grouping state kept across pages by buildViewItems, so a page that starts with the same
     * sport, date and market type as the last page ended with adds no repeat header.
     */
    private var lastSport: CSportPresentation? = null
    private var lastDate: Date? = null
    private var lastMarketType: CMarketTypePresentation? = null

    fun getEventsList(): LiveData<ViewAction> = eventsList

    fun getFilterState(): LiveData<FilterState> = filterStateLive

    fun getLoading(): LiveData<ViewAction> = loading

    /**
     * Appends the next page, or does nothing once moreItems is false.
     */
    open fun loadMoreEvents() {
        requestEvents(false)
    }

    /**
     * Reloads the first page with the current filters but, unlike reload, does not fetch the
     * configuration again.
     */
    open fun refreshEvents() {
        requestEvents(true)
    }

    /**
     * Stored before resetAndLoad so the configuration coroutine can match it once the filters
     * arrive; null just reloads.
     */
    open fun selectCompetitionAlias(alias: String?) {
        pendingCompetitionAlias = alias
        resetAndLoad()
    }

    /**
     * A new category drops any competition but keeps the sport; choosing the same category again
     * does nothing.
     */
    open fun selectCategory(category: CCategoryPresentation) {
        if (selectedCategory != category) {
            selectedCategory = category
            selectedCompetition = null
            updateFilterState()
            requestEvents(reset = true)
            postEvent(mutableErrors, ItemSelectedAction(category.name))
        }
    }

    /**
     * Clearing the category also clears the competition, since a selected competition carries its
     * category.
     */
    open fun clearCategory() {
        if (selectedCategory != null) {
            selectedCategory = null
            if (selectedCompetition != null) {
                selectedCompetition = null
            }
            updateFilterState()
            requestEvents(reset = true)
        }
    }

    open fun clearCompetition() {
        if (selectedCompetition != null) {
            selectedCompetition = null
            updateFilterState()
            requestEvents(reset = true)
        }
    }

    /**
     * Clearing the sport also clears the category and competition, then reloads from the first
     * page.
     */
    open fun clearSport() {
        if (selectedSport != null) {
            selectedSport = null
            if (selectedCategory != null) {
                selectedCategory = null
            }
            if (selectedCompetition != null) {
                selectedCompetition = null
            }
            updateFilterState()
            requestEvents(reset = true)
        }
    }

    /**
     * The list offered follows the narrowest filter: the selected competition's own categories,
     * else the categories of every competition of the selected sport with each id kept once, else
     * the configuration's full list.
     */
    open fun loadCategories() {
        val categoriesList = when {
            selectedCompetition != null -> selectedCompetition?.categories
            selectedSport != null -> {
                availableFilters
                    ?.competitions
                    ?.filter { it.sport.id == selectedSport?.id }
                    ?.map { it.categories }
                    ?.flatten()
                    ?.distinctBy { it.id }
            }
            else -> availableFilters?.categoriesCompetitions
        }
        // Nothing is posted when no list exists or it is empty; otherwise categories are sorted by
        // ascending weight.
        if (categoriesList.isNullOrEmpty().not()) {
            postEvent(
                navigationEvents,
                CategoriesEvent(categoriesList!!.sortedWith(CategoryWeightComparator()))
            )
        }
    }

    /**
     * A new sport clears category and competition and reloads; the same sport again does nothing.
     */
    override fun onSportSelected(sport: CSportPresentation) {
        if (selectedSport != sport) {
            selectedSport = sport
            selectedCategory = null
            selectedCompetition = null
            updateFilterState()
            requestEvents(reset = true)
            postEvent(mutableErrors, ItemSelectedAction(sport.name))
        }
    }

    /**
     * Narrows the configured competitions by sport id, then to those with any category matching
     * the selected category id, and a null selection skips its step. For example, with sport 1 and
     * category 5 selected, only competitions of sport 1 that list category 5 remain. Nothing is
     * posted before the configuration loads or when no competition matches.
     */
    open fun loadCompetitions() {
        val competitions = availableFilters?.competitions
        if (competitions != null) {
            val filteredBySport = selectedSport?.let { sport ->
                competitions.filter { it.sport.id == sport.id }
            } ?: competitions
            val filteredByCategory = selectedCategory?.let { category ->
                filteredBySport.filter { competition ->
                    competition.categories.any { it.id == category.id }
                }
            } ?: filteredBySport
            if (filteredByCategory.isNotEmpty()) {
                postEvent(navigationEvents, CompetitionsEvent(filteredByCategory))
            }
        }
    }

    fun getNavigationEvents(): LiveData<Event<ViewEvent>> = navigationEvents

    /**
     * Offers an external link for the selected competition only when both its description and url
     * are set.
     */
    override fun onCancel() {
        selectedCompetition?.let { competition ->
            if (competition.description != null && competition.url != null) {
                postEvent(
                    navigationEvents,
                    ExternalLinkNavigator(
                        title = competition.name,
                        message = competition.description,
                        link = competition.url,
                        buttonText = competition.urlTitle
                    )
                )
            }
        }
    }

    override fun onEventSelected(eventId: Long) {
        postEvent(navigationEvents, EventIdAction(eventId))
    }

    /**
     * Also aligns the sport to the competition's sport and the category to its first category, or
     * to null when it has none, so FilterState shows a consistent chain of selections.
     */
    override fun onCompetitionSelected(competition: CCompetitionPresentation) {
        if (selectedCompetition != competition) {
            selectedCompetition = competition
            if (selectedSport == null || selectedSport?.id != competition.sport.id) {
                selectedSport = competition.sport
            }
            if (selectedCategory?.id != competition.categories.firstOrNull()?.id) {
                selectedCategory = competition.categories.firstOrNull()
            }
            updateFilterState()
            requestEvents(reset = true)
            postEvent(mutableErrors, NameChangedAction(competition.name))
        }
    }

    open fun showSports() {
        // Posts only when the configuration lists at least one sport.
        availableFilters?.takeIf { it.sportsIsEmpty.not() }?.let {
            postEvent(navigationEvents, SportsEvent(it.sports))
        }
    }

    open fun reload() {
        resetAndLoad()
    }

    /**
     * Runs with EventsErrorHandler, so a failing use case posts an error on eventsList instead of
     * rows, and viewEvents and loadedCount keep their previous values.
     */
    private fun loadEvents(reset: Boolean, params: SportEventsUseCase.SportEventsParams) {
        viewModelScope.launch(EventsErrorHandler()) {
            val remote = getComparatorEventsUseCase.execute(params)
            moreItems = remote.moreItems
            // Events with no featured market are dropped before mapping, since each row is grouped
            // under a market type.
            val events = remote.data.filter { it.featuredMarket != null }.map { it.mapToCSportEvent() }
            buildViewItems(reset, events)

            // Counts every fetched event, including those dropped by the featuredMarket filter.
            // For example, a reset fetching 30 gives 30, and a following page fetching 30 gives 60.
            loadedCount = if (reset) remote.data.size else loadedCount + remote.data.size

            // Posts the shared viewEvents list itself, which holds every row since the last reset,
            // not only the new page.
            postSuccess(eventsList, viewEvents)
        }
    }

    private fun loadConfiguration() {
        // On failure FiltersErrorHandler installs an empty configuration and ends the loading
        // state, and the pending alias is left unapplied.
        viewModelScope.launch(FiltersErrorHandler()) {
            postLoading(loading)

            val configuration = getComparatorConfigurationUseCase.execute(Unit)
            setAvailableFilters(configuration.mapToPresentation())

            postSuccess(loading, null)

            // Runs after setAvailableFilters so the match uses the newly loaded competitions.
            val alias = pendingCompetitionAlias
            if (alias != null) {
                // The pending value is either a numeric competition id or a textual alias
                val match = availableFilters?.competitions?.firstOrNull { competition ->
                    try {
                        // toLong throws for a non-numeric value, and the catch then compares it
                        // with the alias field instead; for example "42" matches id 42, while
                        // "abc" matches a competition whose alias is "abc".
                        alias.toLong() == competition.id
                    } catch (e: NumberFormatException) {
                        alias == competition.alias
                    }
                }
                // Cleared whether or not a match was found, so a later reload does not apply it
                // again.
                pendingCompetitionAlias = null
                if (match != null) {
                    // Goes through the normal selection path, which updates the filters and starts
                    // a fresh events request.
                    onCompetitionSelected(match)
                }
            }
        }
    }

    private fun resetAndLoad() {
        // Posts a FilterState with every list marked unavailable until the configuration arrives.
        setFilterState(FilterState(false, false, false, null, null, null))
        // Both coroutines run side by side, so the events request uses the selections held now,
        // not the pending alias.
        loadConfiguration()
        requestEvents(reset = true)
    }

    private fun setAvailableFilters(availableFilters: CAvailableFiltersPresentation) {
        this.availableFilters = availableFilters
        // Rebuilds FilterState because its availability flags come from availableFilters.
        updateFilterState()
    }

    private fun setFilterState(state: FilterState) {
        filterState = state
        // Assigns value directly, so per LiveData rules the call has to happen on the main thread.
        filterStateLive.value = state
    }

    private fun updateFilterState() {
        // Each flag is true only when a configuration is loaded and its list is non-empty; before
        // loading, and after a failed load, all three are false.
        setFilterState(
            FilterState(
                sportsAvailable = availableFilters?.let { it.sportsIsEmpty.not() } == true,
                categoriesAvailable = availableFilters?.let { it.categoriesCompetitionsIsEmpty.not() } == true,
                competitionsAvailable = availableFilters?.let { it.competitionsIsEmpty.not() } == true,
                sportName = selectedSport?.name,
                categoryTitle = selectedCategory?.title,
                competitionName = selectedCompetition?.name
            )
        )
    }

    private fun requestEvents(reset: Boolean) {
        // A reset clears the sport and date grouping state so the first page starts with fresh
        // headers, and posts a loading state before launching.
        if (reset) {
            moreItems = true
            lastDate = null
            lastSport = null
            postLoading(eventsList)
            loadEvents(
                true,
                SportEventsUseCase.SportEventsParams(
                    sportId = selectedSport?.id,
                    categoryId = selectedCategory?.id,
                    competitionId = selectedCompetition?.id,
                    main = false,
                    liveAndUpcoming = false,
                    startSoon = true,
                    page = 0,
                    items = COMPARATOR_PAGINATION_ITEMS
                )
            )
        } else if (moreItems) {
            // The value passed as page is loadedCount, the number of events fetched so far, not a
            // page index. For example, if the first page fetches 30 events, the next request
            // sends page = 30.
            loadEvents(
                false,
                SportEventsUseCase.SportEventsParams(
                    sportId = selectedSport?.id,
                    categoryId = selectedCategory?.id,
                    competitionId = selectedCompetition?.id,
                    main = false,
                    liveAndUpcoming = false,
                    startSoon = true,
                    page = loadedCount,
                    items = COMPARATOR_PAGINATION_ITEMS
                )
            )
        }
    }

    /**
     * On a reset with results the list starts with an optional competition header and an ad row
     * and ends with a competition slider; a reset with no results leaves the list empty. Later
     * pages only append rows.
     */
    private fun buildViewItems(reset: Boolean, events: List<CSportEventPresentation>) {
        if (reset) {
            viewEvents.clear()
            if (events.isNotEmpty()) {
                selectedCompetition?.let {
                    viewEvents.add(CompetitionHeaderHome(it))
                }
                viewEvents.add(AdsComparatorHome)
            }
        }
        events.forEach { event ->
            if (selectedCompetition == null) {
                // A group starts whenever the sport id differs from the previous event's; for
                // example, events of sports 1, 1, 2, 1 add headers before the first, third and
                // fourth.
                if (lastSport == null || event.competition.sport.id != lastSport!!.id) {
                    lastSport = event.competition.sport
                    // The group's view-more option is shown only when no sport is selected.
                    viewEvents.add(
                        SportGroupComparatorHome(
                            event.competition.sport,
                            showViewMore = selectedSport == null
                        )
                    )
                }
            }

            // A missing featured market type counts as UNKNOWN and a missing start time as null
            // when comparing with the previous event.
            val marketType = event.featuredMarket?.marketType ?: CMarketTypePresentation.UNKNOWN
            val date = event.startTime?.resetTime()
            // A date and market header is added whenever the start time after resetTime or the
            // market type differs from the previous event's, so events that share both sit under
            // one header.
            if (date != lastDate || marketType != lastMarketType) {
                lastDate = date
                lastMarketType = marketType
                viewEvents.add(
                    DateAndMarketTypeComparatorHome(
                        event.startTime,
                        marketType
                    )
                )
            }
            viewEvents.add(SportEventComparatorHome(event))
        }
        // The slider is added only after the first page, so later pages append below it.
        if (reset && events.isNotEmpty()) {
            viewEvents.add(SlideCompetitionsHome(availableFilters?.competitions ?: emptyList()))
        }
    }

    /**
     * Handles configuration failures by reporting the exception, installing empty filters and
     * ending the loading state.
     */
    private inner class FiltersErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            setAvailableFilters(CAvailableFiltersPresentation.empty())
            postSuccess(loading, null)
        }
    }

    /**
     * Handles event-loading failures by reporting the exception and posting an error action on
     * eventsList.
     */
    private inner class EventsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            postError(eventsList, Submit.instance)
        }
    }

    companion object

    /**
     * Casts both values to CCategoryPresentation and orders them by ascending weight.
     */
    private class CategoryWeightComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int = compareValues(
            (o1 as CCategoryPresentation).weight,
            (o2 as CCategoryPresentation).weight
        )
    }

    /**
     * Snapshot of which filter lists can be opened and of the names of the current selections; a
     * whole new instance is posted on each change.
     */
    inner class FilterState {
        val sportsAvailable: Boolean
        val categoriesAvailable: Boolean
        val competitionsAvailable: Boolean
        val sportName: String?
        val categoryTitle: String?
        val competitionName: String?

        constructor(
            sportsAvailable: Boolean,
            categoriesAvailable: Boolean,
            competitionsAvailable: Boolean,
            sportName: String?,
            categoryTitle: String?,
            competitionName: String?
        ) {
            this.sportsAvailable = sportsAvailable
            this.categoriesAvailable = categoriesAvailable
            this.competitionsAvailable = competitionsAvailable
            this.sportName = sportName
            this.categoryTitle = categoryTitle
            this.competitionName = competitionName
        }
    }
}
