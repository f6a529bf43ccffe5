/*
 * Shows the comparator home list of sport events with sport, category and competition filter
 * buttons, driven by an injected ComparatorHomeViewModel and ComparatorCartViewModel. onCreate
 * injects both, inflates the binding, wires the list layout's retry, refresh and load-more
 * callbacks, and observes five view model streams. The loading state switches the progress bar,
 * list and FAB; the event list fills the adapter; the filter state configures the three buttons;
 * navigation events open selection dialogs, the detail screen or a link dialog; the errors stream
 * is routed to analytics logging. Filter taps and dialog choices both call back into the view
 * model.
 */
package com.raltalor.android.comparator.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorActivityBinding
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ItemSelectedAction
import com.raltalor.android.common.presentation.NameChangedAction
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logComparatorCompetitionClick
import com.raltalor.android.common.view.extensions.logComparatorFilter
import com.raltalor.android.common.view.extensions.logComparatorOddClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.home.CategoriesEvent
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.home.ViewEvent as ComparatorNavigator
import com.raltalor.android.comparator.home.ComparatorHomeViewModel as ComparatorViewModel
import com.raltalor.android.comparator.home.CompetitionsEvent
import com.raltalor.android.comparator.home.EventIdAction
import com.raltalor.android.comparator.home.ExternalLinkNavigator
import com.raltalor.android.comparator.home.SportsEvent
import com.raltalor.android.comparator.presentation.model.CCategoryPresentation
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorHomePresentation
import com.raltalor.android.comparator.adapter.ComparatorHomeAdapter
import com.raltalor.android.comparator.adapter.CompetitionSelectorAdapter
import com.raltalor.android.comparator.adapter.SportSelectorAdapter
import com.raltalor.android.comparator.holders.CompetitionRowHolder
import com.raltalor.android.comparator.holders.SportEventHolder
import com.raltalor.android.comparator.holders.SportHeaderViewHolder
import dagger.android.AndroidInjection
import javax.inject.Inject

class ComparatorActivity : ComparatorBaseActivity(), SportEventHolder.SportEventListener {

    companion object {
        /**
         * A negative request code such as -1 makes startActivityForResult behave like
         * startActivity, so no result comes back to the caller.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, ComparatorActivity::class.java)
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }

        /**
         * The id or alias is stored under "id_or_alias", which onCreate reads on first creation
         * and passes to vm.selectCompetitionAlias; launch() leaves that extra absent, so onCreate
         * then passes null.
         */
        fun launchWithCompetition(activity: Activity, competitionIdOrAlias: String) {
            val intent = Intent(activity, ComparatorActivity::class.java)
            intent.putExtra("id_or_alias", competitionIdOrAlias)
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }

    @Inject
    lateinit var vm: ComparatorViewModel

    @Inject
    lateinit var cartVm: ComparatorCartViewModel

    /**
     * Created on first access from the main thread, hence no synchronization; onCreate touches it
     * first through setContentView.
     */
    private val binding: ComparatorActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ComparatorActivityBinding.inflate(layoutInflater)
    }

    /**
     * Captures vm and cartVm, so it must not be read before AndroidInjection.inject in onCreate
     * has filled those lateinit fields. Its first read happens when the events layout runs the
     * setAdapter callback.
     */
    private val adapter: ComparatorHomeAdapter by lazyNoSync {
        ComparatorHomeAdapter(LanguageHelper.getLanguage(this), ::findTicket, this, vm, cartVm)
    }

    override fun getScreenName(): String = "comparator_home"

    private fun reload() {
        vm.refreshEvents()
    }

    /**
     * Hands the cart view model to the base class rather than the home view model.
     */
    override fun createViewModel(): ComparatorCartViewModel {
        return cartVm
    }

    /**
     * If the binding has no eventsLayout, the method returns and nothing is reset.
     */
    override fun updateLayout() {
        val layout = binding.eventsLayout ?: return

        // Resets every event holder currently bound in the list
        repeat(adapter.itemCount) {
            val recyclerView = layout.findViewById<RecyclerView>(R.id.itemsRecycler)
            // Returns null for positions that are not currently laid out, so only on-screen
            // holders are reached. The cast then skips any holder that is not a SportEventHolder.
            // For example, with 20 items and 6 visible, at most those 6 holders are reset.
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(it)
            val holder = viewHolder as? SportEventHolder
            holder?.reset()
        }
    }

    /**
     * The source label "comparator_home" matches getScreenName and the screen view logged in
     * onResume.
     */
    override fun trackSelection(competition: String, sport: String, market: String, bookie: String) {
        logComparatorOddClick(competition, sport, market, bookie, "comparator_home")
    }

    /**
     * Any other ViewEvent subtype falls into else and is ignored.
     */
    private fun handleComparatorNavigation(it: ComparatorNavigator) {
        when (it) {
            is SportsEvent -> showSportsDialog(it.sports)
            is CategoriesEvent -> showCategoriesDialog(it.categories)
            is CompetitionsEvent -> showCompetitionsDialog(it.competitions)
            is EventIdAction -> ComparatorDetailActivity.launch(this, it.eventId)
            is ExternalLinkNavigator -> showLinkDialog(it.title, it.message, it.link, it.buttonText)
            else -> Unit
        }
    }

    /**
     * Reloads only on a transition from offline to online. For example, previous=false and
     * available=true reloads, while true followed by true does not, so repeated callbacks while
     * connected cause no extra loads.
     */
    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)

        if (available && !previousNetworkAvailable) {
            vm.reload()
        }
    }

    /**
     * Drives the list content, while showResponseState drives the surrounding visibility; both
     * react to the same three ViewAction kinds but from separate streams.
     */
    private fun handleHomeState(response: ViewAction) {
        when (response) {
            Idle -> binding.eventsLayout.resetState()
            is ValueState<*> -> {
                // The value is taken to be the list of home presentations. An empty list makes
                // showDataOrEmpty show the empty state, and the adapter is updated inside its
                // callback.
                val events = response.value as List<ComparatorHomePresentation>

                binding.eventsLayout.showDataOrEmpty(events.isEmpty()) {
                    adapter.updateItems(events)
                }
            }
            is WrappedState -> binding.eventsLayout.showContent()
        }
    }

    /**
     * Each button is shown only when its availability flag is true, and its title is set only in
     * that case; otherwise makeVisibleAndDo decides the hidden state.
     */
    private fun handleFiltersConfiguration(configuration: ComparatorViewModel.FilterState) {
        with(binding) {

            sportButton.makeVisibleAndDo(configuration.sportsAvailable) {
                sportButton.newTitle = configuration.sportName
            }

            countryButton.makeVisibleAndDo(configuration.categoriesAvailable) {
                countryButton.newTitle = configuration.categoryTitle
            }

            competitionButton.makeVisibleAndDo(configuration.competitionsAvailable) {
                competitionButton.newTitle = configuration.competitionName
            }

        }
    }

    /**
     * Idle shows only the progress bar. A value hides the progress and shows the list and FAB. A
     * wrapped state hides all three.
     */
    private fun showResponseState(response: ViewAction) {
        when (response) {
            Idle -> {
                binding.coordinator.gone()
                hideFab()
                binding.loadingProgress.visible()
            }
            is ValueState<*> -> {
                binding.loadingProgress.gone()
                binding.coordinator.visible()
                showFab()
            }
            is WrappedState -> {
                binding.loadingProgress.gone()
                hideFab()
                binding.coordinator.gone()
            }
        }
    }

    /**
     * Each tap only asks the view model for data; the dialogs open later from
     * handleComparatorNavigation when the matching event arrives. onDestroy clears these lambdas
     * again.
     */
    private fun setListeners() {
        binding.apply {

            sportButton.listener = {
                vm.showSports()
            }

            countryButton.listener = {
                vm.loadCategories()
            }

            competitionButton.listener = {
                vm.loadCompetitions()
            }

        }
    }

    /**
     * The negative button clears the category, while the neutral button closes the dialog without
     * touching the view model.
     */
    private fun showCategoriesDialog(categories: List<CCategoryPresentation>) {
        val dialog = MaterialDialog.Builder(this)
            .title(R.string.categories)
            .items(categories.map { it.title })
            .negativeText(R.string.clear)
            .neutralText(R.string.cancel)
            .onNegative { _, _ ->
                vm.clearCategory()
            }
            .itemsCallback { _, _, position, _ ->
                if (position !in categories.indices) return@itemsCallback
                // The preceding bounds check means only positions that index into categories reach
                // selectCategory.
                categories[position].let { vm.selectCategory(it) }
            }
            .build()
        showMDialog(dialog)
    }

    /**
     * When buttonText is null the positive label falls back to R.string.go. The link is opened
     * with an ACTION_VIEW intent built from Uri.parse.
     */
    private fun showLinkDialog(title: String, message: String, link: String, buttonText: String?) {
        val dialog = MaterialDialog.Builder(this)
            .title(title)
            .content(message)
            .positiveText(buttonText ?: resources.getString(R.string.go))
            .neutralText(R.string.close)
            .onPositive { materialDialog, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                materialDialog.dismiss()
            }
            .build()
        showMDialog(dialog)
    }

    private fun showCompetitionsDialog(competitions: List<CCompetitionPresentation>) {
        val dialogAdapter = CompetitionSelectorAdapter(object : CompetitionRowHolder.CompetitionRowListener {
            // The dialog argument is nullable, so the dialog is dismissed only when the adapter
            // has one to pass.
            override fun onCompetitionClick(dialog: MaterialDialog?, position: Int, competition: CCompetitionPresentation) {
                vm.onCompetitionSelected(competition)
                dialog?.dismiss()
            }
        }).apply {
            setItems(competitions)
        }

        val dialog = MaterialDialog.Builder(this)
            .title(R.string.competitions)
            .customView(RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = dialogAdapter }, false)
            .negativeText(R.string.clear)
            .neutralText(R.string.cancel)
            .onNegative { _, _ ->
                vm.clearCompetition()
            }
            .build()
        // The dialog must exist before the adapter can hold it, and the dialog's custom
        // RecyclerView needs the adapter first. The adapter therefore receives the dialog only
        // after build and before showing.
        dialogAdapter.setDialog(dialog)
        showMDialog(dialog)
    }

    private fun showSportsDialog(sports: List<CSportPresentation>) {
        val dialogAdapter = SportSelectorAdapter(object : SportHeaderViewHolder.SportClickListener {
            override fun onSportClick(dialog: MaterialDialog?, position: Int, sport: CSportPresentation) {
                vm.onSportSelected(sport)
                dialog?.dismiss()
            }
        }).apply {
            setItems(sports)
        }

        val dialog = MaterialDialog.Builder(this)
            .title(R.string.sports)
            .customView(RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = dialogAdapter }, false)
            .negativeText(R.string.clear)
            .neutralText(R.string.cancel)
            .onNegative { _, _ ->
                vm.clearSport()
            }
            .build()
        // Same ordering as the competitions dialog: build with the adapter, hand the dialog back
        // to the adapter, then show.
        dialogAdapter.setDialog(dialog)
        showMDialog(dialog)
    }

    /**
     * Fed from vm.errors. A name change is logged both as a filter event and as a competition
     * click, while an item selection is logged only as a filter event.
     */
    private fun handleAnalyticsAction(events: AnalyticsEvents) {
        when (events) {
            is ItemSelectedAction -> firebaseAnalytics.logComparatorFilter(events.itemName)
            is NameChangedAction -> {
                firebaseAnalytics.logComparatorFilter(events.name)
                logComparatorCompetitionClick(events.name)
            }
        }
    }

    private fun navigateBack() {
        // When this activity is not the task root, the normal back behaviour runs. When it is the
        // root, MainActivity is launched instead. The finish animation plays in both cases.
        if (!isTaskRoot) super.onBackPressed() else MainActivity.launchMainActivity(this)
        animateOnFinish()
    }

    override val snackbarAnchor: View
        get() = binding.coordinator

    override fun onBackPressed() {
        // Back navigation is deferred through runWhenSheetClosed, unlike the toolbar home button,
        // which calls navigateBack directly.
        runWhenSheetClosed { navigateBack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate and any use of vm, cartVm or the adapter;
        // otherwise the lateinit fields would throw on access.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        setupToolbar(binding.toolbar.toolbar)
        setupNavigation(getString(R.string.comparator))

        binding.eventsLayout.apply {
            retryListener = { reload() }
            refreshListener = { reload() }
            loadMoreListener = { vm.loadMoreEvents() }
            setAdapter { recyclerView -> recyclerView.adapter = adapter }
        }

        //viewmodel
        vm.getLoading().observe(this) { it?.let(::showResponseState) }
        // Unlike the loading and events streams, the filter state is passed on without a null
        // check.
        vm.getFilterState().observe(this, ::handleFiltersConfiguration)
        vm.getEventsList().observe(this) { it?.let(::handleHomeState) }
        vm.getNavigationEvents().observe(this, EventObserver(::handleComparatorNavigation))
        vm.errors.observe(this, EventObserver(::handleAnalyticsAction))

        setListeners()

        // A saved state exists only on re-creation, such as after rotation, so the launch alias is
        // applied once and is not re-selected over the user's later filter choices.
        if (savedInstanceState == null) {
            vm.selectCompetitionAlias(intent.getStringExtra("id_or_alias"))
        }

    }

    /**
     * Clearing the button listeners drops the lambdas that capture this activity and its view
     * model before the activity is destroyed.
     */
    override fun onDestroy() {
        binding.run {
            sportButton.listener = null
            countryButton.listener = null
            competitionButton.listener = null
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here, and it returns true. Every other item
        // returns false without reaching the superclass.
        return if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, so returning from the detail screen counts
        // as a new screen view.
        firebaseAnalytics.logScreenView("comparator_home")
    }

}
