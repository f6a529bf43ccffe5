/*
 * Shows one team's page within a competition. It reads the competition, team and optional position
 * ids from the launching intent and hands them to the injected view model, then renders only what
 * the view model's live data emits. Team state switches between loading, content and error and
 * fills the header images. A tab list builds the pager of timeline and ranking fragments, and
 * event streams open chat, instructions, sharing or post creation. Button clicks and page changes
 * are subscribed in onStart, and the options menu reads a chat flag that the view model controls.
 */
package com.raltalor.android.competitions.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import com.raltalor.android.R
import com.raltalor.android.binding.CompetitionTeamBinding
import com.raltalor.android.common.presentation.CreatePostForCompetition
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.adapter.CommonPagerAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getIntentToShareIt
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competition.detail.CompetitionTeamViewModel
import com.raltalor.android.competitions.content.CompetitionDialogContent
import com.raltalor.android.competitions.content.RankingInfoDialogContent
import com.raltalor.android.competitions.content.RankingInfoSheetContent
import com.raltalor.android.competitions.content.TeamDetailRequested
import com.raltalor.android.competitions.content.TeamFavoriteChanged
import com.raltalor.android.competitions.presentation.model.CompetitionTeamInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTeamPresentation
import com.raltalor.android.competitions.navigation.CompetitionSectionNavigation as CompetitionTeamDetailNavigator
import com.raltalor.android.competitions.navigation.OpenTeamEvent
import com.raltalor.android.competitions.navigation.TeamSelected
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.FeedSource
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.posts.view.fragment.TimelineFragment
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.viewpager.pageSelections
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

@SuppressLint("NonConstantResourceId")
class CompetitionTeamDetailActivity : BaseActivity(), TimelineFragment.TimelineListener, CompetitionRankFragment.Listener {

    /**
     * Inflated on first access in onCreate without locking, which holds while the binding is only
     * touched from the main thread, as the lifecycle callbacks here are.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CompetitionTeamBinding.inflate(layoutInflater) }

    /**
     * Built once in onCreate; handleJoinState shows it while a join is Idle and hides it on a
     * value or an error.
     */
    private var progressDialog: MaterialDialog? = null

    @Inject
    lateinit var vm: CompetitionTeamViewModel

    /**
     * Cached copy of the view model's chat flag, because onPrepareOptionsMenu runs later, after
     * invalidateOptionsMenu, and needs the last value.
     */
    private var chatMenuVisible = false

    /**
     * Only the current availability is forwarded; previousNetworkAvailable is not used here.
     */
    override fun onNetworkStateChanged(isNetworkAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(isNetworkAvailable, false)
    }

    override fun setTopButtonVisible(isTimeline: Boolean) {
        // no-op
    }

    override fun onPostClick(post: PostPresentation, postPosition: Int) {
        CreatePostActivity.startEdit(this, post, postPosition)
        // This screen stays open while the post screen is shown.
    }

    override fun updateTotalTips(count: Int) {
        //no-op
    }

    override fun onNoContentAction() {
        /* no-op */
    }

    override fun setSwipeRefreshEnabled(enable: Boolean) {
        //no-op
    }

    /**
     * With other activities below in the task, the screen is not finished here: refreshPosition is
     * expected to make vm.position emit, and the observer then calls finishWithResult. As the task
     * root there is nothing to return to, so the main screen is launched before finishing.
     */
    override fun onBackPressed() {
        if (!isTaskRoot) {
            vm.refreshPosition()
        } else {
            MainActivity.launchMainActivity(this)
            finish()
            animateOnFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so vm is already set when restored fragments attach
        // and may call back into this activity as their listener.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        progressDialog = buildProgressDialog(null, R.string.please_wait)
        setupToolbar(binding.baseToolbar.toolbar)
        // On recreation the title comes from the saved state; a fresh launch sets it further down
        // instead.
        if (savedInstanceState != null) {
            setupNavigation(savedInstanceState.getString(KEY_TITLE))
        }
        initView()
        setupObservers()

        // A -1 default marks a missing extra. For example, start() never puts a position, so
        // position arrives as -1 and is passed on as is; only the two ids are required.
        val compId = intent.getLongExtra(KEY_COMP, -1)
        val teamId = intent.getLongExtra(KEY_TEAM, -1)
        val position = intent.getIntExtra(KEY_POSITION, -1)
        // A missing id closes the screen without loading anything, although the observers above
        // are already registered.
        if (compId == -1L || teamId == -1L) {
            finish()
        } else {
            // setTeamInfo is called only on first creation; after recreation it is not called
            // again, so the screen depends on the view model still holding its earlier state.
            if (savedInstanceState == null) {
                setupNavigation(getString(R.string.team))
                vm.setTeamInfo(CompetitionTeamInfo(compId, teamId, position))
            }
        }
    }

    private fun initView() {
        // Retry asks the view model to initialize again, which is expected to emit fresh team
        // state through the observers below.
        binding.containerError.setRetryListener {
            vm.initialize()
        }
    }

    private fun setupObservers() {
        // Null team values are ignored, so the last rendered state stays on screen.
        vm.team.observe(this) { renderTeamState(it ?: return@observe) }
        vm.teamList.observe(this, EventObserver(::handleTeamTabs))
        vm.position.observe(this) {
            finishWithResult(it ?: return@observe)
        }
        vm.events.observe(this, EventObserver(::handleNavigation))
        vm.isMyTeamLive.observe(this, ::handleShowCreateTip)
        vm.canJoinLive.observe(this, ::handleShowJoinTeam)
        vm.joinResultLive.observe(this, EventObserver(::handleJoinState))
        vm.chatEnabledLive.observe(this, ::handleShowChatButton)
        vm.navigation.observe(this, EventObserver(::handleTeamNavigation))
    }

    /**
     * Chat opens with the competition and team ids plus the competition name, while TeamSelected
     * opens the instructions with only the team id.
     */
    private fun handleTeamNavigation(navigator: CompetitionTeamDetailNavigator) {
        when (navigator) {
            is OpenTeamEvent -> {
                DummyActivity.startTeamChat(this, navigator.compId(), navigator.teamId(), navigator.competitionName())
            }
            is TeamSelected -> DummyActivity.startCompetitionInstructions(this, navigator.teamId, false)
        }
    }

    private fun handleShowCreateTip(shouldShow: Boolean?) {
        // A null value counts as false, so the button stays hidden until the view model says
        // otherwise.
        binding.compTeamDetailHeader.addTipButton.makeVisible(shouldShow == true)
    }

    private fun handleShowJoinTeam(shouldShow: Boolean?) {
        binding.compTeamDetailHeader.joinButton.makeVisible(shouldShow == true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_competition_team_deatail, menu)
        return true
    }

    override fun onDestroy() {
        // Page listeners are cleared before the activity is torn down so the pager does not keep
        // calling into this destroyed screen.
        binding.competitionTeamViewPager.clearOnPageChangeListeners()
        super.onDestroy()
    }

    /**
     * Toolbar home goes through onBackPressed so the same result or main-screen logic applies;
     * unknown ids return false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_instructions -> {
                vm.onCompetitionClicked()
                return true
            }
            R.id.action_team_chat -> {
                vm.onTeamClicked()
                return true
            }
            R.id.action_team_share -> {
                vm.onShareTeamClicked()
                return true
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The item is looked up null-safely, and its visibility always mirrors chatMenuVisible at
        // the time the menu is prepared.
        menu.findItem(R.id.action_team_chat)?.isVisible = chatMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        addStopDisposable(
            binding.competitionTeamViewPager.pageSelections()
                .subscribe { trackPageAnalytics(it) }
        )
        addStopDisposable(
            binding.compTeamDetailHeader.joinButton.clicks()
                .throttleClicks()
                .subscribe { vm.onJoinClicked() }
        )
        addStopDisposable(
            binding.compTeamDetailHeader.addTipButton.clicks()
                .throttleClicks()
                .subscribe { vm.onCreatePostClicked() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logging again on resume counts a return to this screen as a view of whichever page is
        // currently selected.
        trackPageAnalytics(binding.competitionTeamViewPager.currentItem)
    }

    /**
     * Sets RESULT_OK with an empty intent, which TeamDetailContract.parseResult passes back to the
     * caller as a non-null result.
     */
    private fun finishWithResult(compTeamWithPosition: Pair<Boolean, Int>) {
        val data = Intent()
        setResult(Activity.RESULT_OK, data)
        finish()
        animateOnFinish()
    }

    /**
     * OpenUrl becomes a share intent carrying the url and a share title; CreatePostForCompetition
     * opens post creation with the navigator's config.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is OpenUrl -> startActivity(
                getIntentToShareIt(navigator.url, resources.getString(R.string.title_share_text))
            )
            is CreatePostForCompetition -> {
                CreatePostActivity.startForCompetition(this, navigator.config)
            }
        }
    }

    /**
     * Idle means a join is in progress and shows the dialog; a value hides it, and an error hides
     * it and also shows a generic snackbar.
     */
    private fun handleJoinState(response: Response) {
        when (response) {
            Idle -> showMDialog(progressDialog)
            is ValueState<*> -> progressDialog?.hideDialog()
            is WrappedState -> {
                progressDialog?.hideDialog()
                binding.container.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Each state shows exactly one of the content coordinator, the progress bar or the error
     * container and hides the other two.
     */
    private fun renderTeamState(res: Response) {
        when (res) {
            Idle -> {
                gone(binding.competitionTeamCoordinator)
                gone(binding.containerError)
                visible(binding.progressLoading)
            }
            is ValueState<*> -> {
                gone(binding.progressLoading)
                gone(binding.containerError)
                visible(binding.competitionTeamCoordinator)
                // The cast assumes a successful team state always carries a
                // CompetitionTeamPresentation; any other value would throw here.
                val presentation = res.value as CompetitionTeamPresentation
                supportActionBar?.title = presentation.name
                with(binding.compTeamDetailHeader) {
                    teamImage.setImageURI(presentation.header.getUrl(ImagePresentation.Size.PREVIEW))
                    teamAvatar.loadUrl(presentation.avatar.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                }
            }
            is WrappedState -> {
                gone(binding.competitionTeamCoordinator)
                gone(binding.progressLoading)
                visible(binding.containerError)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The title is saved only when both the action bar and its title exist; otherwise onCreate
        // passes null to setupNavigation on recreation.
        supportActionBar?.title?.let {
            outState.putString(KEY_TITLE, it.toString())
        }
    }

    private fun handleTeamTabs(result: List<CompetitionDialogContent>) {
        // Clearing the adapter first drops the old tabs before a new list is built, so a repeated
        // emission replaces the tabs instead of appending to them.
        binding.competitionTeamViewPager.adapter = null
        if (result.isNotEmpty()) {
            with(binding.competitionTeamViewPager) {
                visible(binding.competitionTeamTabs)
                visible(this)
                adapter = CommonPagerAdapter(supportFragmentManager)
                binding.competitionTeamTabs.setupWithViewPager(this)
                // More than three tabs scroll and up to three share the width; for example, four
                // entries give MODE_SCROLLABLE and three give MODE_FIXED.
                binding.competitionTeamTabs.tabMode = if (result.size > 3) TabLayout.MODE_SCROLLABLE
                else TabLayout.MODE_FIXED
                with(adapter as CommonPagerAdapter) {
                    // Tabs are added in the order of the emitted list. Both ranking types create
                    // the same fragment kind and differ only in the tab title.
                    result.forEach {
                        when (it) {
                            is TeamDetailRequested -> addFragment(
                                TimelineFragment.newCompetitionVideosInstance(it.teamId),
                                getString(R.string.videos)
                            )
                            is TeamFavoriteChanged -> addFragment(
                                TimelineFragment.newCompetitionTipsInstance(
                                    it.teamId,
                                    it.favorite
                                ), resources.getString(R.string.tips)
                            )
                            is RankingInfoDialogContent -> addFragment(
                                CompetitionRankFragment.newInstance(
                                    it.data
                                ),
                                resources.getString(R.string.ranking)
                            )
                            is RankingInfoSheetContent -> addFragment(
                                CompetitionRankFragment.newInstance(
                                    it.data
                                ),
                                resources.getString(R.string.rounds)
                            )
                        }
                    }
                }
            }
            // Logs the first page, which is the one selected right after a new adapter is set.
            trackPageAnalytics(0)
        } else {
            // An empty list hides both tabs and pager, leaving the adapter null, so
            // trackPageAnalytics logs nothing.
            gone(binding.competitionTeamTabs)
            gone(binding.competitionTeamViewPager)
        }
    }

    /**
     * Logs nothing when the adapter is missing or the position has no fragment. A timeline whose
     * type argument is the videos feed logs as competition videos and any other timeline as team;
     * a ranking fragment logs as ranking when its rounds are null or empty and as round otherwise.
     */
    private fun trackPageAnalytics(itemPosition: Int) {
        val fragments = (binding.competitionTeamViewPager.adapter as? CommonPagerAdapter)?.getFragments()
        fragments?.getOrNull(itemPosition)?.let { fragment ->
            val screen = when (fragment) {
                is TimelineFragment -> when (fragment.timelineTypeArg) {
                    FeedSource.COMPETITION_VIDEOS.name -> "timeline_competition_videos"
                    else -> "timeline_team"
                }
                is CompetitionRankFragment -> if (fragment.competitionInfo?.rounds.isNullOrEmpty()) "team_ranking" else "team_round"
                else -> "unknown"
            }
            analytics.logScreenView(screen)
        }
    }

    private fun handleShowChatButton(shouldShow: Boolean?) {
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which applies
        // this flag to the chat item.
        chatMenuVisible = shouldShow == true
        invalidateOptionsMenu()
    }

    /**
     * Launches this screen with typed arguments and returns its result intent.
     */
    class TeamDetailContract : ActivityResultContract<TeamDetailArgs, Intent?>() {
        override fun createIntent(context: Context, input: TeamDetailArgs): Intent =
            Intent(context, CompetitionTeamDetailActivity::class.java).apply {
                putExtra(KEY_COMP, input.compId)
                putExtra(KEY_TEAM, input.teamId)
                // A null position leaves the extra out, so onCreate reads it as -1.
                input.position?.let { putExtra(KEY_POSITION, it) }
            }

        /**
         * Only RESULT_OK yields the intent; any other code, including a back press that leaves the
         * result unset, gives the caller null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? =
            if (resultCode != Activity.RESULT_OK) {
                null
            } else {
                intent
            }

    }

    class TeamDetailArgs(val compId: Long, val teamId: Long, val position: Int?)

    companion object {
        /**
         * Public so callers building their own intents can use the same keys as the contract and
         * start().
         */
        const val KEY_COMP = "compId"
        const val KEY_TEAM = "teamId"
        private const val KEY_TITLE = "title"
        private const val KEY_POSITION = "position"

        /**
         * Puts only the two ids and no position; the caller's start animation runs after the
         * launch.
         */
        fun start(activity: Activity, compParticipationId: Long, teamId: Long) {
            activity.startActivityForResult(
                Intent(activity, CompetitionTeamDetailActivity::class.java).apply {
                    putExtra(KEY_COMP, compParticipationId)
                    putExtra(KEY_TEAM, teamId)
                }, -1, null
            )
            activity.animateOnStart()
        }
    }
}
