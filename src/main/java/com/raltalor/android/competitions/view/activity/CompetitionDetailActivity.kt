/*
 * Shows one competition as a header, with title, images, date text and join or add-tip buttons,
 * above a tab pager whose fragments are built from a list of content items. onCreate connects each
 * view-model stream to a render or navigation handler. On a fresh start with a valid id from the
 * intent, it calls initialize once. State updates then drive header rendering, tab building,
 * navigation and closing with a result. Tab fragments report back through the listener interfaces,
 * which forward to the view model. Page views are logged from onResume, from pager selection
 * events and after tabs are rebuilt, with competitionId in every screen name.
 */
package com.raltalor.android.competitions.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.raltalor.android.R
import com.raltalor.android.binding.CompetitionDetailBinding
import com.raltalor.android.common.presentation.CreatePostForCompetition
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.Ping
import com.raltalor.android.common.presentation.TimeRangeAction
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.adapter.CommonPagerAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getIntentToShareIt
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.logCompetitionClicks
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.logScreenViewCompetition
import com.raltalor.android.common.view.extensions.logTmpJoinCompetition
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.parseCompetitionFromUrl
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.toFormattedDate
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.competition.detail.CompetitionDetailViewModel
import com.raltalor.android.competitions.content.CompetitionClosed
import com.raltalor.android.competitions.content.CompetitionContent
import com.raltalor.android.competitions.content.CompetitionOpened
import com.raltalor.android.competitions.content.RankingDetailContent
import com.raltalor.android.competitions.content.RankingInfoContent
import com.raltalor.android.competitions.content.RankingVisibilityChanged
import com.raltalor.android.competitions.content.StartInfoContent
import com.raltalor.android.competitions.content.TeamsInfoContent
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.navigation.CompetitionDetailNavigation
import com.raltalor.android.competitions.navigation.CompetitionNavigation
import com.raltalor.android.competitions.navigation.CompetitionSelectNavigation
import com.raltalor.android.competitions.navigation.CompetitionSelected
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.FeedSource
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.posts.view.fragment.TimelineFragment
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.viewpager.pageSelections
import dagger.android.AndroidInjection

class CompetitionDetailActivity :
    BaseActivity(),
    CompetitionStartFragment.CompetitionStartListener,
    CompetitionRankFragment.Listener,
    TimelineFragment.TimelineListener,
    CompetitionTeamsFragment.OnCompetitionTeamsListener {

    /**
     * Set by AndroidInjection.inject in onCreate. Every observer, menu action and listener
     * callback below depends on it.
     */
    lateinit var vm: CompetitionDetailViewModel
    /**
     * Launches the create-competition screen and receives its result. It is registered in onCreate
     * because result launchers must be registered before the activity is started.
     */
    private lateinit var createCompetitionResult: ActivityResultLauncher<CompetitionPresentation?>
    /**
     * Mirrors isEditable of the latest rendered competition. onPrepareOptionsMenu reads it to show
     * or hide the edit item, which is why rendering calls invalidateOptionsMenu right after
     * changing it.
     */
    private var editable = false
    /**
     * Inflated on first access, which is setContentView in onCreate. It has no synchronisation, so
     * it must only be read on the main thread.
     */
    private val binding: CompetitionDetailBinding by lazy(LazyThreadSafetyMode.NONE, BindingInitializer(activity = this))
    /**
     * Read from the intent in onCreate, where -1 means no id was passed and the screen closes. The
     * value also forms the analytics screen names in trackPageSelected.
     */
    private var competitionId: Long = -1

    companion object {

        /**
         * Opens the detail screen for one competition. The optional participate code travels as
         * url_participate_code and reaches the view model as source in onCreate.
         */
        fun launchCompetitionDetailActivity(activity: Activity, competitionId: Long, urlParticipateCode: String? = null) {
            val intent = Intent(activity, CompetitionDetailActivity::class.java)
            intent.putExtra("competition_id", competitionId)
            urlParticipateCode?.let {
                intent.putExtra("url_participate_code", urlParticipateCode)
            }
            // A negative request code means Android delivers no result back to the calling
            // activity.
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }
    }

    /**
     * Input for DetailContract. A null position leaves the extra out, so onCreate falls back to
     * -1.
     */
    class DetailArgs(
        val competitionId: Long,
        val position: Int?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * Injection is called before super.onCreate, so vm is already set when super.onCreate
         * recreates saved fragments that may call the listener methods.
         */
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setSupportActionBar(binding.toolbar.toolbar)
        /**
         * After recreation the toolbar title saved in onSaveInstanceState is restored. On a fresh
         * start the title is set further down instead.
         */
        savedInstanceState?.let {
            setupNavigation(it.getString("KEY_TITLE"))
        }

        /**
         * When the returned intent carries deleted=true, it is forwarded unchanged as this
         * screen's RESULT_OK and the screen closes. A null result triggers a reload, and a
         * non-null result without the flag changes nothing.
         */
        createCompetitionResult =
            registerForActivityResult(CreateCompetitionActivity.CreateCompetitionContract()) {
                if (it != null) {
                    val deleted = it.getBooleanExtra("deleted", false)
                    if (deleted) {
                        setResult(RESULT_OK, it)
                        finish()
                        animateOnFinish(this)
                    }
                } else {
                    vm.refresh()
                }
            }

        /**
         * Retry reloads through the same refresh path as a null create-competition result.
         */
        binding.errorView.setRetryListener { vm.refresh() }

        /**
         * Each non-null screen state redraws the loading, error or content views via
         * renderDetailState.
         */
        vm.getScreenState().observe(this) { response ->
            response?.let {
                renderDetailState(it)
            }
        }
        /**
         * Join success only toggles the two header buttons, without a full re-render.
         */
        vm.getJoinSuccess().observe(this) {
            it?.let(::updateParticipation)
        }
        /**
         * Every new list of content items rebuilds the pager from scratch in
         * handleCompetitionTabs.
         */
        vm.getItems().observe(this, EventObserver(::handleCompetitionTabs))
        /**
         * Share events go to handleCompetitionDetailNavigation, the same handler that link
         * interception in startActivity uses.
         */
        vm.getShareEvents().observe(this, EventObserver(::handleCompetitionDetailNavigation))
        vm.events.observe(this, EventObserver(::handleNavigation))
        /**
         * A null value is ignored, and a non-null pair closes the screen with a result. This is
         * how back navigation finishes when the activity is not the task root.
         */
        vm.getParticipationState().observe(this) { finishWithResult(it ?: return@observe) }
        vm.getTipLimitEvents().observe(this, EventObserver(::handleShowMaxTipCountError))

        competitionId = intent.getLongExtra("competition_id", -1)
        /**
         * Defaults to -1 when absent and is passed unchanged to the view model as roundIndex.
         */
        var position = intent.getIntExtra("position", -1)
        val codeToJoin = intent.getStringExtra("url_participate_code")

        /**
         * Without an id the screen closes at once, although the observers above are already
         * registered.
         */
        if (competitionId == -1L) {
            finish()
        } else {
            // initialize runs only on a fresh start, so recreation after a configuration change or
            // process restore does not start a second load from here.
            if (savedInstanceState == null) {
                setupNavigation(resources.getString(R.string.competition_detail))
                vm.initialize(
                    competitionId = competitionId,
                    roundIndex = position,
                    source = codeToJoin
                )
            }
        }
    }

    /**
     * The two select variants jump to a tab in the current pager. CompetitionDetailNavigation
     * opens the create-competition screen, whose result is handled in onCreate.
     */
    private fun handleCompetitionDetailNavigation(navigator: CompetitionNavigation) {

        when (navigator) {
            is CompetitionSelectNavigation -> {
                // Targets the first CompetitionStartFragment tab.
                selectTabMatching(
                    navigator.competitionId,
                    navigator.competitionName,
                    HomeFragmentPredicate::isHomeFragment
                )
            }

            is CompetitionSelected -> {
                // Targets the first CompetitionTeamsFragment tab. Link interception in
                // startActivity arrives here with a null title.
                selectTabMatching(
                    navigator.competitionId,
                    navigator.title,
                    TeamFragmentPredicate::isTeamFragment
                )
            }
            is CompetitionDetailNavigation -> {
                createCompetitionResult.launch(navigator.competition, getActivityOptionsAnimateStart())
            }
        }
    }

    /**
     * Exactly one of loading progress, error view and content coordinator ends up visible for
     * Idle, ValueState and WrappedState. Any other ViewAction leaves the views as they are.
     */
    private fun renderDetailState(response: ViewAction) = with(binding) {
        when (response) {
            Idle -> {
                coordinator.gone()
                errorView.gone()
                loadingProgress.visible()
            }
            is ValueState<*> -> {
                loadingProgress.gone()
                errorView.gone()
                coordinator.visible()
                // The cast requires every ValueState sent here to hold a CompetitionPresentation;
                // any other value throws ClassCastException.
                val comp = response.value as CompetitionPresentation
                supportActionBar?.run {
                    title = comp.description.title
                }
                detailHeader.run {
                    compDetailHeaderImg.setImageURI(
                        comp.header.getUrl(ImagePresentation.Size.PREVIEW)
                    )

                    compDetailHeaderAvatar.loadUrl(comp.logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))

                    compDetailHeaderSubtitle.text = comp.description.subtitle
                    // Waiting to join shows only the start date, closed joining shows only the end
                    // date, and otherwise both dates are shown. awaitToJoin wins if both flags are
                    // set.
                    compDetailHeaderDate.text = if (comp.awaitToJoin) {
                        resources.getString(
                            R.string.competition_start_date,
                            comp.firstRoundStart.toFormattedDate()
                        )
                    } else if (comp.joinClosed) {
                        resources.getString(
                            R.string.competition_end_date,
                            comp.lastRoundEnd.toFormattedDate()
                        )
                    } else {
                        resources.getString(
                            R.string.competition_start_to_end_dates,
                            comp.firstRoundStart.toFormattedDate(),
                            comp.lastRoundEnd.toFormattedDate()
                        )
                    }

                    // Exactly one of join and add-tip is visible, chosen by participation, and
                    // either is clickable only while the competition is active. A participant in
                    // an inactive competition therefore sees a disabled add-tip button.
                    compDetailHeaderJoin.isEnabled = comp.isActive
                    compDetailHeaderJoin.makeVisible(!comp.participation)

                    compDetailHeaderAddTip.isEnabled = comp.isActive
                    compDetailHeaderAddTip.makeVisible(comp.participation)
                    editable = comp.isEditable
                    invalidateOptionsMenu()
                }
            }
            is WrappedState -> {
                coordinator.gone()
                loadingProgress.gone()
                errorView.visible()
            }
            else -> Unit
        }
    }

    private fun handleCompetitionTabs(tabs: List<CompetitionContent>) {
        // The old adapter is removed on every call, including for an empty list, so earlier
        // fragments are never reused.
        binding.viewPager.adapter = null

        if (tabs.isNotEmpty()) binding.run {
            this.tabs.visible()
            viewPager.visible()

            val tabLayout = this.tabs
            val viewPager = viewPager
            viewPager.adapter = CommonPagerAdapter(supportFragmentManager)
            tabLayout.setupWithViewPager(viewPager)
            // More than three tabs scroll. For example, four tabs give MODE_SCROLLABLE while three
            // stay MODE_FIXED.
            binding.tabs.tabMode =
                if (tabs.size > 3) {
                    TabLayout.MODE_SCROLLABLE
                } else {
                    TabLayout.MODE_FIXED
                }
            val pagerAdapter = binding.viewPager.adapter as CommonPagerAdapter
            // One fragment is added per item, in list order. Both ranking content kinds reuse
            // CompetitionRankFragment under different titles, and the teams tab is titled ranking
            // when the user participates.
            tabs.forEach { content ->
                when (content) {
                    is StartInfoContent -> pagerAdapter.addFragment(
                        CompetitionStartFragment.newInstance(content.data),
                        resources.getString(R.string.start)
                    )
                    is RankingInfoContent -> pagerAdapter.addFragment(
                        CompetitionRankFragment.newInstance(content.data),
                        resources.getString(R.string.ranking)
                    )
                    is RankingDetailContent -> pagerAdapter.addFragment(
                        CompetitionRankFragment.newInstance(content.data),
                        resources.getString(R.string.rounds)
                    )
                    is RankingVisibilityChanged -> pagerAdapter.addFragment(
                        TimelineFragment.newCompetitionTipsInstance(
                            content.rankingId, content.visible
                        ),
                        resources.getString(R.string.tips)
                    )
                    is CompetitionClosed -> pagerAdapter.addFragment(
                        CompetitionInstructionsFragment.newInstance(
                            competitionId = content.competitionId
                        ),
                        resources.getString(R.string.instructions)
                    )

                    is TeamsInfoContent -> pagerAdapter.addFragment(
                        CompetitionTeamsFragment.newInstance(data = content.data),
                        if (content.data.participation) {
                            getString(R.string.ranking)
                        } else {
                            getString(R.string.teams)
                        }
                    )

                    is CompetitionOpened -> pagerAdapter.addFragment(
                        TimelineFragment.newCompetitionVideosInstance(
                            competitionId = content.competitionId
                        ),
                        getString(R.string.videos)
                    )
                }
            }
            // Page selection events skip their initial value in onStart, so the first page of a
            // rebuilt pager is logged here explicitly.
            trackPageSelected(0)
        } else {
            // With no tabs the pager area is hidden, and a generic competition screen view is
            // logged instead of a per-page one.
            binding.tabs.gone()
            binding.viewPager.gone()
            analytics.logScreenView("competition")
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            Ping -> ContactActivity.launchContactActivity(this)
            is OpenUrl -> startActivity(
                getIntentToShareIt(
                    navigator.url,
                    resources.getString(R.string.title_share_text)
                )
            )
            is CreatePostForCompetition -> {
                // The click is logged before the post screen opens, keyed by the competition
                // config id.
                analytics.logCompetitionClicks(navigator.config.id, "add_tip")
                CreatePostActivity.startForCompetition(activity = this, configuration = navigator.config)
            }
            is TimeRangeAction -> {
                // The action's startTime and endTime are passed as the participation id and team
                // id. This screen closes after starting the team detail.
                CompetitionTeamDetailActivity.start(
                    activity = this,
                    compParticipationId = navigator.startTime,
                    teamId = navigator.endTime
                )
                finish()
            }
        }
    }

    /**
     * Pair.first becomes the participation extra only when non-null, while pair.second always
     * becomes position. For example, (true, 2) yields participation=true and position=2, and
     * (null, 2) yields only position=2. Both cases return RESULT_OK.
     */
    private fun finishWithResult(value: Pair<Boolean?, Int>) {
        setResult(RESULT_OK, Intent().apply {
            value.first?.let { putExtra("participation", it) }
            putExtra("position", value.second)
        })
        finish()
        animateOnFinish(this)
    }

    /**
     * Only a true value shows the snackbar; false is ignored.
     */
    private fun handleShowMaxTipCountError(show: Boolean) {
        if (show) {
            binding.contentRoot.showSnackBar(R.string.msg_error_competition_max_tips) {
                SnackbarConfigurer.configureSnackbar(it)
            }
        }
    }

    /**
     * Applies the same toggle as the rendered header: join is visible when not participating and
     * add-tip when participating. The enabled state is left as last rendered.
     */
    private fun updateParticipation(participating: Boolean) = with(binding.detailHeader) {
        compDetailHeaderJoin.makeVisible(!participating)
        compDetailHeaderAddTip.makeVisible(participating)
    }

    // Logs the selection and moves the pager to the first tab whose fragment matches checkF
    private fun selectTabMatching(
        competitionId: Long,
        competitionName: String?,
        checkF: (Fragment) -> Boolean
    ) {
        // Logging happens even when no tab matches. The search needs a CommonPagerAdapter holding
        // at least one fragment. With no match the current page stays; otherwise the pager moves
        // and the app bar collapses so the tab content is in view.
        analytics.logTmpJoinCompetition("competition", competitionId, competitionName)
        val adapter = binding.viewPager.adapter
        if (adapter is CommonPagerAdapter) {
            adapter.getFragments().takeIf { it.isNotEmpty() }?.let { list ->
                val index = list.indexOfFirst(checkF)
                if (index != -1) {
                    binding.viewPager.currentItem = index
                    binding.appBar.setExpanded(false)
                }
            }
        }
    }

    override fun updateTotalTips(count: Int) {
        vm.setTipCount(count)
    }
    /**
     * Joining from the start tab passes no team, while onTeamJoined below passes the chosen team
     * id to the same view-model call.
     */
    override fun onJoinCompleted() {
        vm.joinCompetition(null)
    }
    override fun onFollowCompleted() {
        vm.markFollowingOwner()
    }
    override fun onPurchaseCompleted() {
        vm.markPremiumPurchased()
    }

    override fun onNetworkStateChanged(connected: Boolean, previousState: Boolean) {
        handleNetworkChange(connected, false)
    }

    override fun onPostClick(post: PostPresentation, postPosition: Int) {
        CreatePostActivity.startEdit(activity = this, post = post, position = postPosition)
        // This screen stays open while the post screen is shown.
    }

    override fun setSwipeRefreshEnabled(enable: Boolean) {
    }

    override fun setTopButtonVisible(show: Boolean) {}
    override fun onNoContentAction() {}

    /**
     * When the activity is not the task root, back asks the view model to emit participation, and
     * the screen then closes through the getParticipationState observer with a result. As task
     * root, it opens the main screen and then closes.
     */
    override fun onBackPressed() {
        if (!isTaskRoot) {
            vm.emitParticipation()
        } else {
            MainActivity.launchMainActivity(this)
            finish()
            animateOnFinish(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_competition_detail, menu)
        return true
    }

    override fun onDestroy() {
        // Removes every page change listener on the pager, including the one added by TabLayout
        // setup, before the base class tears down.
        binding.viewPager.clearOnPageChangeListeners()
        super.onDestroy()
    }

    /**
     * Home behaves like back. The contact item calls navigateBack and the edit item calls
     * shareCompetition on the view model, and their effects arrive through the observed streams.
     * Unknown items return false so other handlers can process them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_competition_contact -> {
                vm.navigateBack()
            }
            R.id.action_competition_share -> {
                vm.shareLink()
            }
            R.id.action_competition_edit -> {
                vm.shareCompetition()
            }
            else -> return false
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the edit item unless the last rendered competition is editable. Before the first
        // render, editable is false.
        menu.findItem(R.id.action_competition_edit)?.isVisible = editable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Logs the visible page on each return to the foreground. With no adapter or no fragment
        // at that index, nothing is logged.
        trackPageSelected(binding.viewPager.currentItem)
    }

    /**
     * Only the toolbar title is saved. onCreate uses it to restore navigation instead of calling
     * initialize again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportActionBar?.run {
            title?.let {
                outState.putString("KEY_TITLE", it.toString())
            }
        }
    }

    /**
     * Subscriptions are created on each start and registered with addDisposable. The pager stream
     * skips its initial value because the current page is already logged in onResume and after tab
     * rebuilds.
     */
    override fun onStart() {
        with(binding) {
            super.onStart()
            addDisposable(
                detailHeader.compDetailHeaderJoin.clicks().throttleClicks()
                    .subscribe { vm.inviteToCompetition() }
            )

            addDisposable(
                detailHeader.compDetailHeaderAddTip.clicks().throttleClicks()
                    .subscribe { vm.createPost() }
            )

            addDisposable(
                viewPager.pageSelections().skipInitialValue()
                    .subscribe { trackPageSelected(it) }
            )
        }
    }

    /**
     * Maps the fragment at the given pager position to a screen name and logs it as
     * competition_<id>_<name>. For example, id 42 on the start tab logs
     * competition_42_competition_home. An out-of-range position or a missing CommonPagerAdapter
     * logs nothing.
     */
    private fun trackPageSelected(position: Int) {

        var pageName: String? = null

        val adapter = binding.viewPager.adapter
        if (adapter is CommonPagerAdapter) {

            adapter.getFragments()?.getOrNull(position)?.let {
                when (it) {
                    is CompetitionStartFragment ->
                        pageName = "competition_home"
                    is CompetitionRankFragment -> {
                        // Round naming needs rounds to be non-null and non-empty. A null
                        // competitionInfo compares null to false, which falls back to
                        // competition_ranking.
                        pageName = if (it.competitionInfo?.rounds?.isNullOrEmpty() == false) {
                            "competition_round"
                        } else "competition_ranking"
                    }
                    is TimelineFragment -> {
                        // Only the tips timeline type counts as tips; any other timeline type is
                        // logged as videos.
                        pageName = if (it.timelineTypeArg == FeedSource.COMPETITION_TIPS.name) {
                            "timeline_competition"
                        } else {
                            "timeline_competition_videos"
                        }
                    }
                    is CompetitionTeamsFragment ->
                        pageName = "competition_teams"
                    else ->
                        pageName = "competition_instructions"
                }
            }
        }

        pageName?.let {
            analytics.logScreenViewCompetition("competition_${competitionId}_$it", it, competitionId)
        }
    }

    /**
     * View intents whose data parses to a competition id are not started; they select the teams
     * tab in this pager instead, and the parsed id is used only for logging. Non-view intents,
     * intents without data and links that parse to null start normally.
     */
    override fun startActivity(intent: Intent) {
        if (Intent.ACTION_VIEW == intent.action) {
            intent.data?.let {
                val compId = parseCompetitionFromUrl(it)
                if (compId != null) {
                    handleCompetitionDetailNavigation(
                        CompetitionSelected(compId, null)
                    )
                } else super.startActivity(intent)
            } ?: super.startActivity(intent)
        } else super.startActivity(intent)
    }

    override fun onTeamJoined(myTeamId: Long) {
        vm.joinCompetition(myTeamId)
    }

    /**
     * Typed launch for this screen. The input becomes the competition_id and optional position
     * extras. The output is the returned intent only for RESULT_OK, and null for cancel or any
     * other code.
     */
    class DetailContract : ActivityResultContract<DetailArgs, Intent?>() {

        override fun createIntent(context: Context, input: DetailArgs): Intent {
            return Intent(context, CompetitionDetailActivity::class.java).apply {
                putExtra("competition_id", input.competitionId)
                input.position?.let { putExtra("position", it) }
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent.takeIf { resultCode == Activity.RESULT_OK }
        }
    }
}
