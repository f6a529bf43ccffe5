/*
 * Shows a search screen with suggestion slides and a three-tab results pager, and switches between
 * the two as a search starts and ends. Text typed into the toolbar SearchView is debounced and
 * sent to every tab that implements SearchFiltersView. Filters chosen on
 * CustomSearchFiltersActivity go through the view model and come back via filtersData, which
 * pushes them to the tabs and redraws the chip strip. setResultsVisible is the shared switch:
 * hiding the results also resets the view model's filters. The SearchView exists only after
 * onCreateOptionsMenu has run, so the query subscription is set up there rather than in onCreate.
 */
package com.raltalor.android.search.view.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.binding.CustomSearchBinding
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.TabFragmentAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.recyclerview.NpaLinearLayoutManager
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.getChipForFilter
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logApplyFilters
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.logSearchTerm
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.comparator.holders.CompetitionListHolder
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventSimplePresentation
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity
import com.raltalor.android.channels.view.fragment.ChannelsFragment
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.UserRankPresentation
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import com.raltalor.android.feed.holders.CompetitionRowHolder
import com.raltalor.android.feed.holders.SportEventRowHolder
import com.raltalor.android.feed.holders.UserListHolder
import com.raltalor.android.feed.holders.UserRankSectionViewHolder
import com.raltalor.android.search.mapping.state.SearchFiltersAction
import com.raltalor.android.search.mapping.state.SportsFiltersAction
import com.raltalor.android.search.presentation.adapter.SearchSlidesAdapter
import com.raltalor.android.search.presentation.model.SearchSlidesPresentation
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.search.presentation.utils.SearchTypeEnum
import com.raltalor.android.search.presentation.utils.UsersVerifiedEnum
import com.raltalor.android.search.injection.SearchEventsFragment
import com.raltalor.android.search.injection.SearchFiltersView
import com.raltalor.android.search.injection.SearchUsersFragment
import com.raltalor.android.search.viewmodel.SearchViewModel
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.viewpager.pageSelections
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.full.memberProperties

/**
 * The activity implements five holder listener interfaces, so the same instance is passed to
 * SearchSlidesAdapter in each of those roles.
 */
class SearchActivity: BaseActivity(),
    UserRankSectionViewHolder.UserRankSectionListener,
    CompetitionRowHolder.CompetitionListener,
    UserListHolder.UserListListener,
    CompetitionListHolder.CompetitionListener,
    SportEventRowHolder.SportEventListener {

    /**
     * Both stay null until onCreateOptionsMenu inflates the menu; searchView is taken from the
     * menu item's action view in bindSearchView.
     */
    private var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null

    /**
     * Built on first access, which is the setContentView call in onCreate; unsynchronized lazy is
     * enough because it is only touched from the main thread.
     */
    private val binding : CustomSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        CustomSearchBinding.inflate(layoutInflater)
    }

    private val searchAdapter by lazyNoSync {
        SearchSlidesAdapter(
            this,
            this,
            this,
            this,
            this
        )
    }

    /**
     * Holds only the query-text subscription. bindSearchView checks its size so that a second menu
     * creation does not add a second subscription.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var vm : SearchViewModel

    /**
     * Registered in onCreate, because an activity result launcher must be registered before the
     * activity reaches STARTED.
     */
    private lateinit var searchFiltersResult: ActivityResultLauncher<CustomSearchFiltersActivity.FiltersInput>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that vm is set before the observers below are attached.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setSupportActionBar(binding.toolbar)
        setupNavigation(getString(R.string.searcher))
        binding.searchCustomIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ico_lupa, this), null)
        setupRecycler()
        setupViewPager()
        // A null result means the filters screen returned no filters, and nothing changes. Results
        // are shown before setFilters so that showActiveFilters finds the container VISIBLE and
        // the current tab acts on the new filters.
        searchFiltersResult = registerForActivityResult(CustomSearchFiltersActivity.CustomSearchFiltersContract()) { filters ->
            //apply filters
            filters?.let {
                setResultsVisible(true)
                vm.setFilters(it)
            }
        }
        // A null slide list is ignored and leaves the current slides in place.
        vm.slidesData.observe(this, Observer {
            it?.let { list ->
                showSlides(list)
            }
        })

        vm.refreshEvents.observe(this, EventObserver(::handleForceRefresh))

        vm.filtersData.observe(this, Observer {
            it?.let {
                showActiveFilters(it)
            }
        })

        vm.searchResults.observe(this, EventObserver(::handleSearchNavigation))
        vm.errorEvents.observe(this, EventObserver(::handleFollowUserError))

        // Runs last, after all observers are attached, so slides produced from these parameters
        // reach showSlides.
        loadRemoteConfig()
    }

    private fun showSlides(slides: List<SearchSlidesPresentation>) {
        searchAdapter.replaceSlides(slides)
    }

    /**
     * The remote long values are narrowed with toInt, which keeps only the low 32 bits of
     * out-of-range values; the slide list is passed to the view model as the raw string.
     */
    private fun loadRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val userRecommendedSize = remoteConfig.getLong(getString(R.string.remote_search_recommended_size)).toInt()
        val slidesSize = remoteConfig.getLong(getString(R.string.remote_slide_size)).toInt()
        val slidesList = remoteConfig.getString(getString(R.string.remote_search_slide_list))
        vm.setSlidesParams(userRecommendedSize, slidesSize, slidesList)
    }

    /**
     * Asks each tab that implements SearchFiltersView to drop its filters. If the pager adapter is
     * not a TabFragmentAdapter, the safe cast makes this a no-op.
     */
    private fun refreshFragments(){
        (binding.customSearchViewPager.adapter as? TabFragmentAdapter)?.getFragments()?.forEach { fragment ->
            if 	(fragment is SearchFiltersView) {
                fragment.clearFilters()
            }
        }
    }

    /**
     * Every SearchFiltersView tab gets the term, but only the tab at currentItem gets true. For
     * example, on the channels page (index 1) only ChannelsFragment is told it is active. Every
     * term is logged to analytics, including empty text.
     */
    private fun applyQuery(query : String) {
        val currentItemIndex = binding.customSearchViewPager.currentItem
        (binding.customSearchViewPager.adapter as? TabFragmentAdapter)?.getFragments()?.forEachIndexed { index, fragment ->
            if 	(fragment is SearchFiltersView) {
                fragment.onTermChanged(query, index == currentItemIndex)
            }
        }

        analytics.logSearchTerm(query)

    }

    /**
     * Does nothing until the menu item exists, or when its action view is not a SearchView.
     */
    private fun bindSearchView(){
        searchMenuItem?.let { item ->
            searchView = item.actionView as? SearchView

            searchView?.let { view ->
                val screenSize = getScreenSize(this)
                screenSize?.let {
                    // Caps the expanded width at the screen width minus the dimen104dp dimension
                    // in pixels. For example, 1080 px minus 312 px gives 768 px.
                    view.maxWidth = it.x - view.resources.getDimension(R.dimen.dimen104dp).toInt()
                }
                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                view.setSearchableInfo(searchManager.getSearchableInfo(componentName))
                view.isSubmitButtonEnabled = false
                view.setIconifiedByDefault(true)
                // Closing the search hides the results, which also resets the view model's
                // filters. It then clears the filters in each tab, hides the menu item again and
                // hides the keyboard. Returning false lets SearchView run its default close
                // behaviour.
                view.setOnCloseListener {
                    setResultsVisible(false)
                    refreshFragments()
                    searchMenuItem?.isVisible = false
                    hideKeyboard()
                    return@setOnCloseListener false

                }

                // Guards against repeated onCreateOptionsMenu calls stacking extra text
                // subscriptions onto the same disposable set.
                if (disposables.size() == 0) {
                    // skipInitialValue drops the text that is emitted on subscription. debounce
                    // then forwards a term only after 300 ms without a further change, so typing
                    // "a" and then "ab" in quick succession yields a single "ab".
                    disposables.add(
                        view.queryTextChanges()
                            .skipInitialValue()
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // debounce emits on an RxJava computation thread, so the
                                // results are observed on the main thread. Empty text never
                                // reveals results, and the check only matches INVISIBLE.
                                if (binding.customSearchResultsContainer.visibility == View.INVISIBLE && it.isNotEmpty()) runOnUiThread {
                                    setResultsVisible(
                                        true
                                    )
                                }
                                // Runs for every debounced value, including empty text, so
                                // clearing the field still sends "" to the tabs.
                                applyQuery(it.toString())
                            }
                    )

                }


            }
        }
    }

    private fun setupRecycler(){
        binding.searchSlidesRecycler.apply {
            layoutManager = NpaLinearLayoutManager(context)
            adapter = searchAdapter
        }
    }

    /**
     * The adapter is cleared before the new one is set. A page limit of 3 keeps all three tabs
     * alive, so getFragments can reach each of them. The order of addFragment fixes the indices 0,
     * 1 and 2 that onStart and the currentItem comparisons rely on.
     */
    private fun setupViewPager() {
        binding.customSearchViewPager.adapter = null
        binding.customSearchViewPager.offscreenPageLimit = 3
        val tabLayout = binding.customSearchTabs
        val viewPager = binding.customSearchViewPager
        val searchTabs = TabFragmentAdapter(supportFragmentManager)
        searchTabs.addFragment(SearchUsersFragment.create(), getString(R.string.profiles))
        searchTabs.addFragment(ChannelsFragment.createSearcher(), getString(R.string.channels))
        searchTabs.addFragment(SearchEventsFragment.create(), getString(R.string.forecasts))
        viewPager.adapter = searchTabs
        tabLayout.setupWithViewPager(viewPager)
        
    }

    /**
     * The slides recycler is visible exactly when the results are not. Hidden results use
     * INVISIBLE, which the query subscription checks for, and hiding also clears the view model's
     * filters.
     */
    private fun setResultsVisible(visible: Boolean) {
        binding.customSearchResultsContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.searchSlidesRecycler.makeVisible(!visible)
        if (!visible) vm.resetFilters()
    }

    /**
     * The holders' empty-state callbacks are accepted and ignored.
     */
    override fun onEmpty(adapterPosition: Int) {

    }
    override fun onEmpty2(adapterPosition: Int) {
    }
    override fun onEmptyCompetitions(adapterPosition: Int) {
    }

    override fun onEmpty(slideType: Int, adapterPosition: Int) {
    }

    /**
     * Passes the adapter position through to the view model; follow failures return through
     * errorEvents to handleFollowUserError.
     */
    override fun onToggle(following: Boolean, userId: Int, adapterPosition: Int) {
        vm.followUser(following, userId, adapterPosition)
    }

    override fun onUserClick(user: UserSimplePresentation) {
        ProfileActivity.launchProfileActivity(this, user.id)
    }

    override fun onCompetitionClick(competition: CompetitionPresentation) {
        CompetitionDetailActivity.launchCompetitionDetailActivity(this, competition.id)
    }

    override fun onUserRankClicked(rank: UserRankPresentation) {
        ProfileActivity.launchProfileActivity(this, rank.user.id)
    }

    override fun onSportEventClick(event: CSportEventSimplePresentation) {
        ComparatorDetailActivity.launch(this, event.id)
    }

    override fun onRemoveClick(slideType: Int) {
        when (slideType) {
            // Slide types 1 to 4 reveal the results and select a preset filter (in that order: the
            // tabs search on a filter change only while the results show); any other type is ignored.
            1 -> { setResultsVisible(true); vm.selectTopFilter() }
            2 -> { setResultsVisible(true); vm.selectFootballFilter() }
            3 -> { setResultsVisible(true); vm.selectBasketFilter() }
            4 -> { setResultsVisible(true); vm.selectTennisFilter() }
        }
    }

    override fun onMoreClicked(competitionId: Long) {
        CompetitionDetailActivity.launchCompetitionDetailActivity(this, competitionId)
    }

    /**
     * Refreshes only on a change from unavailable to available. For example, (true, false)
     * refreshes, while (true, true) or (false, true) does not.
     */
    override fun onNetworkStateChanged(isAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(isAvailable, false)
        if (isAvailable && !previousNetworkAvailable) vm.refresh()
    }

    override fun onTournamentClick(competition: CCompetitionPresentation) {
        ComparatorActivity.launchWithCompetition(this, competition.id.toString())
    }

    /**
     * bindSearchView needs the menu item, so it can only run here, after inflation.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        bindSearchView()
        return true
    }

    /**
     * The filters item does not open a screen directly. The view model answers through
     * searchResults, and handleSearchNavigation launches the filters activity. Unhandled ids
     * return false so that other handlers can take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var returnValue = true
        when (item.itemId) {
            R.id.action_search_filters -> {
                //navigate to filters activity
                vm.publishResults()
            }
            android.R.id.home -> {
                finish()
                animateOnFinish(this)
            }
            else -> returnValue = false
        }
        return returnValue
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("searcher")
    }

    /**
     * Only the query-text subscription is held here; the click and page subscriptions are handed
     * to addStopDisposable in onStart.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * These subscriptions are created again on every start and handed to addStopDisposable.
     */
    override fun onStart() {
        super.onStart()

        addStopDisposable(
            binding.searchCustomIcon.clicks().throttleClicks().subscribe {
                // A click on the custom icon reveals the menu item and expands the SearchView. If
                // no SearchView was bound, the item is hidden again.
                searchMenuItem?.also {
                    it.isVisible = true
                    if (searchView != null) {
                        searchView?.isIconified = false
                    } else {
                        it.isVisible = false
                    }
                }
            }
        )

        addStopDisposable(
            binding.customSearchViewPager.pageSelections().subscribe {
                // Page changes reach the view model only while the slides are not VISIBLE. Pages 0
                // to 2 map to USERS, CHANNELS and EVENTS in the order the tabs were added, and any
                // other index is ignored.
                if (binding.searchSlidesRecycler.visibility != View.VISIBLE)
                    when (it) {
                        0 -> vm.setActiveTab(SearchActiveTab.USERS)
                        1 -> vm.setActiveTab(SearchActiveTab.CHANNELS)
                        2 -> vm.setActiveTab(SearchActiveTab.EVENTS)
                    }
            }
        )

    }

    /**
     * Only WrappedState responses show the generic error snackbar, anchored to the slides recycler
     * with an empty action; other Response types are ignored.
     */
    private fun handleFollowUserError(response: Response){
        when (response) {
            is WrappedState -> {
                binding.searchSlidesRecycler.showSnackBar(
                    R.string.msg_error_generic,
                    Snackbar.LENGTH_LONG
                ) {}
            }
        }
    }

    /**
     * Only SportsFiltersAction opens the filters screen, seeded with the current filters and the
     * sports with categories; the result lands in the callback registered in onCreate.
     */
    private fun handleSearchNavigation(navigator: SearchFiltersAction){
        when (navigator) {
            is SportsFiltersAction -> {
                searchFiltersResult.launch(
                    CustomSearchFiltersActivity.FiltersInput(
                        navigator.filters,
                        navigator.sportsWithCategories
                    ), getActivityOptionsAnimateStart()
                )
            }
        }
    }

    /**
     * On true, every BaseFragment tab runs setupViews again; false does nothing.
     */
    private fun handleForceRefresh(refresh: Boolean){
        if 	(refresh) {
            (binding.customSearchViewPager.adapter as? TabFragmentAdapter)?.getFragments()?.forEach { fragment ->
                if 	(fragment is BaseFragment) {
                    fragment.setupViews()
                }
            }
        }
    }

    /**
     * Every SearchFiltersView tab receives the configuration, but only the current tab is told to
     * act on it, and only while the results container is VISIBLE.
     */
    private fun showActiveFilters(filters: SearchFiltersConfiguration) {
        val currentItemIndex = binding.customSearchViewPager.currentItem
        val countries = resources.getStringArray(R.array.countries).toList()
        val countryCodes = resources.getStringArray(R.array.countries_code).toList()
        (binding.customSearchViewPager.adapter as? TabFragmentAdapter)?.getFragments()?.forEachIndexed { index, fragment ->
            if 	(fragment is SearchFiltersView) {
                fragment.applyFilters(filters,
                    binding.customSearchResultsContainer.visibility == View.VISIBLE && currentItemIndex == index)
            }
        }

        // The chip strip is rebuilt from scratch on each emission, so chips for removed filters do
        // not linger.
        binding.filtersListRecycler.removeAllViews()
        fun addFilterTags(tagName: String, value: Any) {
            // The chip tag is the property name, with "#value" appended for list entries, for
            // example "sportsFilter#7". A tap sends that tag to removeFilterTag only when the chip
            // is enabled, so chips that do not apply to the active tab are shown but do nothing.
            fun addChip(tagProperty: String, textValue: String, icon: Drawable? = null, enabled: Boolean) {
                binding.filtersListRecycler.addView(getChipForFilter(this) { tag ->
                    if 	(enabled) {
                        vm.removeFilterTag(tag!!)
                    }
                }.apply {
                    tag = tagProperty
                    text = textValue
                    chipIcon = icon
                    isEnabled = enabled
                })
            }

            // Chips are chosen by property name, and a property not named here produces no chip.
            // Country, verified and followed chips are enabled only on the users tab; search-mode
            // and sport chips are enabled on every tab except channels.
            when (tagName) {
                "countriesFilter" -> {
                    (value as List<String>).forEach {
                        // The code's position in the countries_code array selects the display name
                        // at the same position in the countries array.
                        val index = countryCodes.indexOf(it)
                        addChip("$tagName#$it", textValue = countries[index], enabled = filters.activeTab == SearchActiveTab.USERS)
                    }
                }

                "searchMode" -> if (value == SearchTypeEnum.SCORED) addChip(tagName, textValue = SearchTypeEnum.SCORED.name.lowercase().capitalize(), enabled = filters.activeTab != SearchActiveTab.CHANNELS)
                "usersVerifiedFilter" -> if (value == UsersVerifiedEnum.VERIFIED) addChip(tagName, textValue = UsersVerifiedEnum.VERIFIED.name.lowercase().capitalize(), enabled = filters.activeTab == SearchActiveTab.USERS)

                "usersFollowedFilter" -> addChip(tagName, textValue = getString(if (value as Boolean) R.string.followed else R.string.not_followed), enabled = filters.activeTab == SearchActiveTab.USERS)

                "sportsFilter", "eSportsFilter", "pokerFilter" -> (value as List<Int>).forEach {
                    // Each sport id gets an icon-only chip with empty text; the icon is the first
                    // element of the pair from getCategoryIconAndBackground.
                    addChip("$tagName#$it",
                        textValue = "",
                        icon = getDrawable(getCategoryIconAndBackground(this, it).first, this),
                        enabled = filters.activeTab != SearchActiveTab.CHANNELS
                    )
                }
            }
        }

        // Kotlin reflection reads every member property of the configuration's runtime class
        // except searchTitle, allSportFilters and activeTab. Properties whose value is null
        // produce no chip.
        with(filters::class.memberProperties) {
            filter { it.name != "searchTitle" && it.name != "allSportFilters" && it.name != "activeTab" }.forEach {
                val value = it.getter.call(filters)
                value?.let { value -> addFilterTags(it.name, value) }
            }
        }

        // The strip is shown only when at least one chip was added.
        binding.filtersListRecycler.makeVisible(binding.filtersListRecycler.childCount > 0)

        // Filters are sent to analytics only while the slides recycler is GONE.
        if 	(binding.searchSlidesRecycler.visibility == View.GONE)
            analytics.logApplyFilters("search_filters", filters)

    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, SearchActivity::class.java)
            // A negative request code means no result is delivered back to the calling activity.
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

        /**
         * Alias for launch.
         */
        fun start(activity: Activity) = launch(activity)
    }

    /**
     * Back behaves like the toolbar home button: it finishes the activity with the exit animation.
     */
    override fun onBackPressed() {
        finish()
        animateOnFinish(this)
    }

}
