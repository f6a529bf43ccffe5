/*
 * Shows the comparator details for one sport event. The event id comes from the launching intent
 * and goes to ComparatorEventViewModel, whose state is then drawn as loading, error, finished, or
 * a header plus one tab per market category. Clicks on market rows, from the featured header row
 * and the category fragments, come back through listener methods and go to the event view model.
 * Its one-shot events then feed the cart view model, open the full market screen, or log odd
 * clicks. updateLayout redraws the header holder and every category fragment so checked selections
 * stay current.
 */
package com.raltalor.android.comparator.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorDetailBinding
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.BetSelectedAction
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SDComparator
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.adapter.CommonPagerAdapter
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.logComparatorOddClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.home.ComparatorEventViewModel
import com.raltalor.android.comparator.home.ViewEvent as ComparatorNavigator
import com.raltalor.android.comparator.home.ScoreMarketEvent
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventPresentation
import com.raltalor.android.comparator.view.categorymarkets.CategoryMarketsFragment
import com.raltalor.android.comparator.holders.MarketHolder
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject

/**
 * Acts as listener for both the featured-market MarketHolder in the header and each
 * CategoryMarketsFragment, so all selection and score-market clicks end up in the same view model
 * calls.
 */
class ComparatorDetailActivity  :  ComparatorBaseActivity(), MarketHolder.MarketListener,
    CategoryMarketsFragment.CategoryMarketsListener {

    /**
     * Built lazily without locking because it is first touched in onCreate on the main thread;
     * setContentView uses its root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ComparatorDetailBinding.inflate(layoutInflater) }
    /**
     * Holds the last featured-market row built by renderEventHeader; it stays null until an event
     * with a featured market is drawn.
     */
    private var headerHolder: MarketHolder? = null
    @Inject
    lateinit var vm: ComparatorEventViewModel
    @Inject
    lateinit var cartVm: ComparatorCartViewModel

    override fun getScreenName(): String = "comparator_detail"
    override val snackbarAnchor: View get() = binding.coordinator

    companion object {

        /**
         * A negative request code means no result is ever sent back to the caller, so this acts
         * like a plain start that also runs the entry animation.
         */
        fun launch(activity: Activity, eventId: Long) {
            val intent = Intent(activity, ComparatorDetailActivity::class.java).apply {
                putExtra("event_id", eventId)
            }
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

    }


    /**
     * The base handler is always told false as its second argument. A reload happens only when the
     * net is available while hasNetwork is false.
     */
    override fun onNetworkStateChanged(isNetAvailable: Boolean, hasNetwork: Boolean) {
        handleNetworkChange(isNetAvailable, false)
        if (isNetAvailable && !hasNetwork) {
            vm.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so vm and cartVm exist before any observer or
        // base-class code uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setObserveNetwork(true)

        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(getString(R.string.comparator_detail_event_title))

        binding.comparatorDetailHeader.dhAds.showAd(SDComparator(LanguageHelper.getLanguage(this)))
        binding.errorContent.setRetryListener { vm.refresh() }
        // Null states are skipped; every other ViewAction is drawn by renderResponse.
        vm.getEventState().observe(this, Observer { res -> res ?: return@Observer
            renderResponse(res)
        })
        // Each ticket-info event is handled once and passed field by field to the cart view model.
        vm.getTicketInfo().observe(this, EventObserver {
            cartVm.onSelectionClicked(
                it.selection,
                it.selectionId,
                it.eventId,
                it.startTime,
                it.teamsVs,
                it.marketTitle,
                it.sport,
                it.competitionName
            )
        })
        vm.getScoreMarketEvent().observe(this, EventObserver(::handleComparatorNavigation ))
        vm.errors.observe(this, EventObserver(::handleAnalyticsEvents))

        // A missing extra reads as -1 and closes the screen. The id is sent to the view model only
        // on first creation, not when the activity is rebuilt from saved state.
        val eventId = intent.getLongExtra("event_id", -1)
        if (eventId == -1L) finish()
        else if (savedInstanceState == null) {
            vm.setEventId(eventId)
        }
    }

    override fun onDestroy() {
        binding.comparatorDetailHeader.dhAds.clearAd()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {  navigateBack() ; true }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("comparator_detail")
    }

    /**
     * Clears the old adapter first, so each redraw starts with a new CommonPagerAdapter. Tabs show
     * only for two or more categories. With 4 categories the tabs scroll; with 3 they are fixed. A
     * category with no entry in marketsGrouped gets no page, but it still counts toward tab
     * visibility and mode.
     */
    private fun renderCategories(e: CSportEventPresentation) = with(binding) {

        viewPager.adapter = null
        tabs.makeVisible( e.categories.count() > 1)

        viewPager.makeVisibleAndDo(e.categories.isNotEmpty()) {
            tabs.setupWithViewPager(viewPager.apply {
                adapter = CommonPagerAdapter(supportFragmentManager)
            })
            tabs.tabMode = if (e.categories.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            val adapter = viewPager.adapter as CommonPagerAdapter
            e.categories.forEach { c ->
                e.marketsGrouped[c.id]?.run {
                    adapter.addFragment(CategoryMarketsFragment.newInstance(this), c.title)
                }
            }
        }
    }
    
    /**
     * Both score-market callbacks below do the same thing: they post the market to the view model,
     * which later emits the navigation event.
     */
    override fun onScoreMarketClick(market: CScoreMarketPresentation) {
        vm.postScoreMarket(market)
    }

    override fun onScoreMarketClicked(market: CScoreMarketPresentation) {
        vm.postScoreMarket(market)
    }

    private fun renderEventHeader(event: CSportEventPresentation) = with(binding.comparatorDetailHeader) {

        // The aspect ratio is set only when a background exists. The URI call below then gets null
        // when there is none.
        cdhBackgroundImage.makeVisibleAndDo(event.homeTeam.background != null) {
            cdhBackgroundImage.aspectRatio = event.homeTeam.background!!.ratio

        }
        cdhBackgroundImage.setImageURI(event.homeTeam.background?.getUrl(ImagePresentation.Size.PREVIEW))

        // Only the first component, the icon, is used; it is tinted white for the dark header.
        val (sportIcon) = this@ComparatorDetailActivity.getCategoryIconAndBackground(event.competition.sport.id)
        ehSport.setImageDrawable(getTintedDrawable(sportIcon, this@ComparatorDetailActivity, android.R.color.white))
        ehCategoryCompetition.text = event.competition.categoryAndCompetitionTitle
        tavHome.team = event.homeTeam
        tavAway.team = event.awayTeam
        tvDate.text = event.startTimeOnlyDateString
        // Old rows are removed so a redraw never stacks two featured markets.
        dhFeatureMarket.removeAllViews()
        dhFeatureMarket.makeVisibleAndDo(event.showFeaturedMarket) {
            val v = dhFeatureMarket.inflate(R.layout.comparator_market_row)
            // The holder asks isSelectionChecked for each selection's state and reports clicks
            // back to this activity.
            val holder = MarketHolder(v, this@ComparatorDetailActivity::isSelectionChecked, this@ComparatorDetailActivity)
            holder.setMarket(event.featuredMarket)
            headerHolder = holder
            dhFeatureMarket.addView(v)
        }
    }

    override fun onSelectionClicked(selection: CSelectionPresentation, selectionId: String, teamsVs: String, marketTitle: String) {
        vm.saveTicketInfo(selection, selectionId, teamsVs, marketTitle)
    }

    /**
     * Reads the event id from the intent on each call; without a valid id no selection is shown as
     * checked.
     */
    override fun isSelectionChecked(marketId: String, selectionId: String): Boolean {
        val eventId = intent.getLongExtra("event_id", -1L)
        return if (eventId == -1L) {
            false
        } else {
            findTicket(eventId, marketId, selectionId)
        }
    }

    /**
     * Only BetSelectedAction is logged, tagged with this screen's name; other analytics events are
     * ignored.
     */
    private fun handleAnalyticsEvents(event: AnalyticsEvents){
        if (event is BetSelectedAction) {
            logComparatorOddClick(this, event.sport ,event.competition, event.market, event.bookie, "comparator_detail")
        }

    }

    /**
     * Only ScoreMarketEvent opens the full market info screen; other navigation events do nothing.
     */
    private fun handleComparatorNavigation(navigator: ComparatorNavigator) {
        if (navigator is ScoreMarketEvent) {
            ComparatorMarketFullInfoActivity.start(this,navigator.market,navigator.eventId,navigator.startTime,navigator.sport,navigator.competitionName )
        }
    }

    /**
     * In each branch exactly one of loadingBar, errorContent, finishedContent and coordinator
     * stays visible. The fab is shown only for an upcoming event.
     */
    private fun renderResponse(response: ViewAction) = with(binding) {
        when (response) {
            Idle -> {
                hideFab()
                errorContent.gone()
                finishedContent.gone()
                coordinator.gone()
                loadingBar.visible()
            }
            is ValueState<*> -> {
                loadingBar.gone()
                errorContent.gone()
                // Assumes the value state always carries a CSportEventPresentation; any other type
                // would fail this cast.
                val event = response.value as CSportEventPresentation

                // Only a start time later than now counts as upcoming. A null start time, or one a
                // minute in the past, shows the finished content instead.
                if (event.startTime != null && event.startTime.after(Date())) {
                    finishedContent.gone()
                    coordinator.visible()
                    renderEventHeader(event)
                    renderCategories(event)
                    showFab()
                } else  {
                    hideFab()
                    coordinator.gone()
                    finishedContent.visible()
                }
            }
            is WrappedState -> {
                hideFab()
                loadingBar.gone()
                finishedContent.gone()
                coordinator.gone()
                errorContent.visible()
            }
        }
    }

    /**
     * When this is the task's only activity, MainActivity is opened rather than leaving the app.
     * The exit animation runs in both cases.
     */
    private fun navigateBack() {
        if (isTaskRoot) MainActivity.launchMainActivity(this)
        else super.onBackPressed()
        animateOnFinish(this)
    }

    /**
     * Back is handed to runWhenSheetClosed instead of leaving right away.
     */
    override fun onBackPressed() {
        runWhenSheetClosed {
            navigateBack()
        }
    }

    /**
     * Resets the header row and refreshes the visible rows of each page. The cast holds because
     * renderCategories adds only CategoryMarketsFragment pages.
     */
    override fun updateLayout() {
        headerHolder?.reset()
        (binding.viewPager.adapter as? CommonPagerAdapter)?.getFragments()?.apply {
            forEach {
                (it as CategoryMarketsFragment).refreshVisibleRows()
            }
        }
    }

    /**
     * Gives the base class the same injected cart view model that receives the ticket events in
     * onCreate.
     */
    override fun createViewModel(): ComparatorCartViewModel {
        return cartVm
    }
}
