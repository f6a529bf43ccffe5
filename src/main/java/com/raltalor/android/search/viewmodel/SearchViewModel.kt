/*
 * Holds the search screen's state: a filter configuration, slides streamed from a suggestions use
 * case, and sport and category lists loaded at construction and on refresh. Each filter method
 * builds a new configuration and republishes it through filtersData. Slides load only after
 * setSlidesParams supplies the request values; each emission is mapped and appended to one shared
 * list, which is pushed again to slidesData. Follow toggles arrive through the
 * FollowActionListener callback, call the follow use case, then patch the matching user in every
 * loaded users slide. Each coroutine carries its own exception handler, which logs the failure and
 * then either empties the affected list or emits an error event.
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
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.events.mapper.mapSportCategoryToPresentation
import com.raltalor.android.events.mapper.mapSportWithCategoryToPresentation
import com.raltalor.android.common.presentation.model.SportCategoryPresentation
import com.raltalor.android.common.presentation.model.SportWithCategoryPresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.search.presentation.model.SearchSlidesPresentation
import com.raltalor.android.search.presentation.model.UsersSlidePresentation
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.search.presentation.utils.SearchTitlesEnum
import com.raltalor.android.search.presentation.utils.SearchTypeEnum
import com.raltalor.android.search.presentation.utils.UsersVerifiedEnum
import com.raltalor.android.di.factory2.SportCategoriesUseCase
import com.raltalor.android.di.factory2.SportsWithCategoriesUseCase
import com.raltalor.android.di.factory2.SuggestionsUseCase
import com.raltalor.android.search.presentation.mapper.SearchSlidesMapper
import com.raltalor.android.search.mapping.state.SearchFiltersAction
import com.raltalor.android.search.mapping.state.SportsFiltersAction
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.follow.FollowActionListener
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements FollowActionListener so user items in the slides can send follow taps straight to
 * this view model.
 */
class SearchViewModel(
    private val searchSlidesUseCase: SuggestionsUseCase,
    private val sportCategoriesUseCase: SportCategoriesUseCase,
    private val sportsWithCategoriesUseCase: SportsWithCategoriesUseCase,
    private val followUserUseCase: FollowUserUseCase
) : BaseViewModel(),
    FollowActionListener {
    /**
     * The value set here is always the slidesToShow instance itself, so observers hold the same
     * mutable list that later emissions and follow updates change.
     */
    private val _slidesData = MutableLiveData<List<SearchSlidesPresentation>>()

    private val _refreshEvents = MutableLiveData<Event<Boolean>>()

    private val _filtersData = MutableLiveData<SearchFiltersConfiguration>()

    private val _searchResults = MutableLiveData<Event<SearchFiltersAction>>()

    private val _errorEvents = MutableLiveData<Event<ViewAction>>()

    private var slidesPage = 20

    /**
     * This and slidesListAsString are sent as the suggestions request parameters; both keep their
     * initial values until setSlidesParams is called.
     */
    private var slideSize = 0

    private var slidesListAsString = ""

    /**
     * Collects the mapped slides of the current load and is cleared at the start of each
     * loadSearchSlides.
     */
    private var slidesToShow = mutableListOf<SearchSlidesPresentation>()

    /**
     * This and allSports stay empty until their loads finish, and are set back to empty when a
     * load fails.
     */
    private var allCategories: List<SportCategoryPresentation> = emptyList()

    private var allSports: List<SportWithCategoryPresentation> = emptyList()

    /**
     * The screen starts on the users tab, and every other filter keeps its default.
     */
    private var filtersConfiguration = SearchFiltersConfiguration(
        activeTab = SearchActiveTab.USERS
    )

    val filtersData: LiveData<SearchFiltersConfiguration> get() = _filtersData

    val errorEvents: LiveData<Event<ViewAction>> get() = _errorEvents

    val refreshEvents: LiveData<Event<Boolean>> get() = _refreshEvents

    val searchResults: LiveData<Event<SearchFiltersAction>> get() = _searchResults

    val slidesData: LiveData<List<SearchSlidesPresentation>> get() = _slidesData

    /**
     * Both loads are launched here and run concurrently; nothing waits for them, so early readers
     * see empty lists.
     */
    init {
        loadAllCategories()
        loadAllSports()
    }

    /**
     * allSports is assigned only after the whole result is mapped, so readers see either the old
     * list or the complete new one.
     */
    private fun loadAllSports() {
        viewModelScope.launch(
            context = AllSportsErrorHandler(),
            block =  {
                allSports = sportsWithCategoriesUseCase.execute(Unit).map { item ->
                    item.mapSportWithCategoryToPresentation()
                }
            }
        )
    }

    private fun loadAllCategories() {
        viewModelScope.launch(
            context = AllCategoriesErrorHandler(),
            block =  {
                allCategories = sportCategoriesUseCase.execute(Unit).map { item ->
                    item.mapSportCategoryToPresentation()
                }
            }
        )
    }

    /**
     * Uses value rather than a post, so it runs on the caller's thread; every change to
     * filtersConfiguration is followed by a call here, so observers always get the latest
     * configuration.
     */
    private fun publishFilters() {
        _filtersData.value = filtersConfiguration
    }

    /**
     * The follow argument is taken as the current state, so the request carries its inverse and
     * matching users get following = !follow. For example, followUser(true, 7) sends follow =
     * false and marks user 7 as not followed. Slides are patched only after the use case returns;
     * if it throws, SearchErrorHandler runs and the slides stay unchanged.
     */
    private fun updateFollow(follow: Boolean, userId: Int) {
        viewModelScope.launch(
            context = SearchErrorHandler(),
            block =  {
                followUserUseCase.execute(
                    FollowUserUseCase.FollowRequest(
                        follow = !follow,
                        userId = userId
                    )
                )
                slidesToShow.forEach { item ->
                    if (item is UsersSlidePresentation) {
                        // Only the first entry with this id in each slide is replaced, but a user
                        // present in several users slides is updated in each of them.
                        val index = item.data.indexOfFirst { slideItem -> slideItem.id == userId }
                        if (index != -1) {
                            // The entry is replaced with a copy rather than changed in place,
                            // which requires data to be a mutable list.
                            item.data[index] = item.data[index].copy(
                                following = !follow
                            )
                        }
                    }
                }
                _slidesData.value = slidesToShow
            }
        )
    }

    private fun loadSearchSlides() {
        slidesToShow.clear()
        viewModelScope.launch(
            context = LogExceptionHandler(),
            block =  {
                searchSlidesUseCase(
                    SuggestionsUseCase.SuggestionParams(
                        slidesListAsString,
                        slideSize
                    )
                ).collect { uiState ->
                    slidesToShow.add(SearchSlidesMapper.mapToPresentation(uiState))
                    // Setting the same list instance again still notifies observers, because
                    // setValue does not compare values; the UI sees the list grow by one slide per
                    // emission.
                    _slidesData.value = slidesToShow
                }
            }
        )
    }

    /**
     * Only categories and sports are reloaded; the slides are not, and the posted event lets the
     * UI react to the refresh.
     */
    fun refresh() {
        loadAllCategories()
        loadAllSports()
        _refreshEvents.postEvent(true)
    }

    /**
     * Fields not named in copy, such as the active tab and the user filters, keep their values;
     * sportsFilter becomes a single fixed id and the other lists are cleared.
     */
    fun selectBasketFilter() {
        filtersConfiguration = filtersConfiguration.copy(
            searchTitle = SearchTitlesEnum.BASKET,
            searchMode = SearchTypeEnum.SCORED,
            countriesFilter = emptyList(),
            eSportsFilter = emptyList(),
            sportsFilter = listOf(2),
            pokerFilter = emptyList()
        )
        publishFilters()
    }

    /**
     * Same reset as the single-sport presets, but sportsFilter is left empty, so no sport is
     * selected.
     */
    fun selectTopFilter() {
        filtersConfiguration = filtersConfiguration.copy(
            searchTitle = SearchTitlesEnum.TOP,
            searchMode = SearchTypeEnum.SCORED,
            countriesFilter = emptyList(),
            eSportsFilter = emptyList(),
            sportsFilter = emptyList(),
            pokerFilter = emptyList()
        )
        publishFilters()
    }

    fun selectFootballFilter() {
        filtersConfiguration = filtersConfiguration.copy(
            searchTitle = SearchTitlesEnum.FOOTBALL,
            searchMode = SearchTypeEnum.SCORED,
            countriesFilter = emptyList(),
            eSportsFilter = emptyList(),
            sportsFilter = listOf(1),
            pokerFilter = emptyList()
        )
        publishFilters()
    }

    fun selectTennisFilter() {
        filtersConfiguration = filtersConfiguration.copy(
            searchTitle = SearchTitlesEnum.TENNIS,
            searchMode = SearchTypeEnum.SCORED,
            countriesFilter = emptyList(),
            eSportsFilter = emptyList(),
            sportsFilter = listOf(5),
            pokerFilter = emptyList()
        )
        publishFilters()
    }

    fun setActiveTab(activeTab: SearchActiveTab) {
        filtersConfiguration = filtersConfiguration.copy(
            activeTab = activeTab
        )
        publishFilters()
    }

    /**
     * Replaces the whole configuration, including the active tab, with the caller's object.
     */
    fun setFilters(filters: SearchFiltersConfiguration) {
        filtersConfiguration = filters
        publishFilters()
    }

    /**
     * Every call starts a new load, which first clears the slides already shown.
     */
    fun setSlidesParams(page: Int, size: Int, slidesList: String) {
        slidesPage = page
        slideSize = size
        slidesListAsString = slidesList
        loadSearchSlides()
    }

    /**
     * copy() gives subscribers their own configuration object, so later edits here do not change
     * the emitted action; allSports is whatever has loaded so far and may be empty.
     */
    fun publishResults() {
        _searchResults.postEvent(
            SportsFiltersAction(
                filters = filtersConfiguration.copy(),
                sportsWithCategories = allSports
            )
        )
    }

    /**
     * position is not used; only the id and current follow state matter.
     */
    override fun followUser(
        follow: Boolean,
        userId: Int,
        position: Int?
    ) {
        updateFollow(follow, userId)
    }

    override fun openUserProfile(user: UserSimplePresentation) {

    }

    /**
     * Every filter goes back to its default, and only the active tab is carried over.
     */
    fun resetFilters() {
        filtersConfiguration = SearchFiltersConfiguration(
            activeTab = filtersConfiguration.activeTab
        )
        publishFilters()
    }

    // Tags have the form "filterName#value"; removes the value from the named filter.
    fun removeFilterTag(stringTag: String) {
        // For example, "sportsFilter#5" splits into ["sportsFilter", "5"]; a first part that
        // matches no branch leaves the configuration unchanged.
        val tag = stringTag.split('#')
        when (tag.first()) {
            "countriesFilter" -> {
                // List filters need a value after '#', so a bare "countriesFilter" tag changes
                // nothing.
                if (tag.size > 1) {
                    val newList = filtersConfiguration.countriesFilter.filter { item ->
                        item != tag[1]
                    }
                    filtersConfiguration = filtersConfiguration.copy(
                        countriesFilter = newList
                    )
                    publishFilters()
                }
            }
            "sportsFilter" -> {
                if (tag.size > 1) {
                    // Sport, eSport and poker ids are compared as Int, so a non-numeric value
                    // makes toInt throw NumberFormatException; countries are compared as strings.
                    val newList = filtersConfiguration.sportsFilter.filter { item ->
                        item != tag[1].toInt()
                    }
                    filtersConfiguration = filtersConfiguration.copy(
                        sportsFilter = newList
                    )
                    publishFilters()
                }
            }
            "eSportsFilter" -> {
                if (tag.size > 1) {
                    val newList = filtersConfiguration.eSportsFilter.filter { item ->
                        item != tag[1].toInt()
                    }
                    filtersConfiguration = filtersConfiguration.copy(
                        eSportsFilter = newList
                    )
                    publishFilters()
                }
            }
            "pokerFilter" -> {
                if (tag.size > 1) {
                    val newList = filtersConfiguration.pokerFilter.filter { item ->
                        item != tag[1].toInt()
                    }
                    filtersConfiguration = filtersConfiguration.copy(
                        pokerFilter = newList
                    )
                    publishFilters()
                }
            }
            "searchMode" -> {
                // Any value after '#' is ignored, and the mode always goes back to GENERAL.
                filtersConfiguration = filtersConfiguration.copy(searchMode = SearchTypeEnum.GENERAL)
                publishFilters()
            }
            "usersFollowedFilter" -> {
                // Clearing this filter means setting it to null rather than to an enum value.
                filtersConfiguration = filtersConfiguration.copy(
                    usersFollowedFilter = null
                )
                publishFilters()
            }
            "usersVerifiedFilter" -> {
                // The verified filter is reset to ALL instead of being cleared.
                filtersConfiguration = filtersConfiguration.copy(
                    usersVerifiedFilter = UsersVerifiedEnum.ALL
                )
                publishFilters()
            }
        }
    }

    /**
     * Not an inner class because it touches no view model state; slide loading uses it, so a
     * failure is only logged and the slides already appended stay shown.
     */
    private class LogExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
        }
    }

    /**
     * Inner so it can reach _errorEvents; after logging, it emits Submit.instance so the UI can
     * report the failed follow action.
     */
    private inner class SearchErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            _errorEvents.postEventError(Submit.instance)
        }
    }

    /**
     * An assignment in loadAllCategories happens only on success, so this reset drops the list
     * from an earlier successful load, for example after refresh.
     */
    private inner class AllCategoriesErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            allCategories = emptyList()
        }
    }

    /**
     * Same rule as for categories: after a failed load, publishResults sends an empty sports list.
     */
    private inner class AllSportsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            allSports = emptyList()
        }
    }
}
