/*
 * Shows a competition's ranking and keeps it in step with CompetitionRankingViewModel. The
 * fragment observes the view model's LiveData for the round, ranking rows, rank type, filter
 * labels, results and events, and draws each one into the binding. User input goes back to the
 * view model: the round arrows, the two rank-type buttons, and the list's retry, refresh and
 * load-more. The CompetitionRankingInfo from newInstance is read from the arguments and given to
 * setInitialData only on first creation. A local broadcast receiver, built in onActivityCreated
 * and registered between onStart and onStop, triggers a reload when a post arrives.
 */
package com.raltalor.android.competitions.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.TimeRangeAction
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.WidgetFilterBarItem
import com.raltalor.android.common.view.customviews.WidgetNavigateRound
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competition.detail.CompetitionRankingViewModel
import com.raltalor.android.competition.detail.StringPair as RankFilterConfig
import com.raltalor.android.competitions.presentation.model.AdsInRankingPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo
import com.raltalor.android.competitions.presentation.model.CompetitionRoundPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionUserPositionPresentation
import com.raltalor.android.competitions.presentation.model.HeaderRankPresentation
import com.raltalor.android.competitions.presentation.model.RankDataPresentation
import com.raltalor.android.competitions.ranking.adapter.RankingAdapter
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity
import com.raltalor.android.databinding.FragmentCompetitionRankBinding
import com.raltalor.android.user.view.activity.ProfileActivity
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CompetitionRankFragment : BaseFragment(R.layout.fragment_competition_rank) {

    private val binding: FragmentCompetitionRankBinding by viewBinding(FragmentCompetitionRankBinding::bind)
    /**
     * Built on first access, which is setAdapter in onActivityCreated. It needs requireContext()
     * and the injected vm, so it must not be touched before onAttach. Without competition
     * arguments the id passed is -1.
     */
    private val rankAdapter: RankingAdapter by lazyNoSync {
        RankingAdapter(
            LanguageHelper.getLanguage(requireContext()),
            competitionInfo?.id ?: -1L,
            vm
        )
    }

    /**
     * Read from the arguments on every access. It is null when the fragment was not created
     * through newInstance.
     */
    val competitionInfo: CompetitionRankingInfo?
        get() = arguments?.getParcelable(BUNDLE_DATA)


    /**
     * Stays null until createReceiver runs in onActivityCreated. That happens before onStart, so
     * the first start already registers it.
     */
    private var receiver: BroadcastReceiver? = null

    @Inject
    lateinit var vm: CompetitionRankingViewModel

    private var listener: Listener? = null
    /**
     * Set by the roundClosed observer. handleRankData treats only true as closed, so null shows
     * the "not closed" styling.
     */
    private var rankingClosed: Boolean? = null
    private var loadingDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    interface Listener {
        fun updateTotalTips(total: Int)
    }

    override fun onStart() {
        super.onStart()
        // A local copy lets the mutable property be smart-cast to non-null.
        val receiver = receiver

        context?.let {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(it).registerReceiver(
                    receiver,
                    IntentFilter("com.raltalor.android.NEW_POST")
                )
            }
        }
    }

    override fun onStop() {
        val receiver = receiver
        context?.let {
            if (receiver != null) {
                // Unregisters the same instance that onStart registered, so a start/stop pair
                // leaves no receiver behind.
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps throttled clicks on one filter button to a single setRankTypeFilter call. The
        // returned Disposable is handed to addDisposable by each caller.
        fun subscribeToFilter(
            filterBtn: WidgetFilterBarItem,
            rankType: CompetitionRankingInfo.RankType
        ): Disposable {
            return filterBtn.clicks()
                .throttleClicks()
                .subscribe { vm.setRankTypeFilter(rankType) }
        }

        context?.let {
            // Built once per view and shown or hidden only by handleFollowUser.
            loadingDialog = buildProgressDialog(
                it,
                null,
                R.string.please_wait
            )
        }

        binding.compRoundNavigate.listener = object : WidgetNavigateRound.OnRoundActionListener {
            override fun onPreviousRound(roundId: Long) = vm.selectPreviousRound(roundId)

            override fun onNextRound(roundId: Long) = vm.selectNextRound(roundId)
        }

        addDisposable(
            subscribeToFilter(binding.compRankTypeTeam, CompetitionRankingInfo.RankType.TEAM)
        )

        addDisposable(
            subscribeToFilter(binding.compRankTypeTeams, CompetitionRankingInfo.RankType.TEAMS)
        )
    }

    override fun setupViews() {
        // Also used as the list's retry listener, so retry reruns refreshRanking, while
        // pull-to-refresh calls retryRanking instead.
        vm.refreshRanking()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding.compRankItems) {
            retryListener = { setupViews() }
            refreshListener = { vm.retryRanking() }
            loadMoreListener = { vm.loadNextPage() }
            enableDecoration = true
            setAdapter { it.adapter = rankAdapter }
        }

        with(vm) {
            // All observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed.
            currentRoundState.observe(viewLifecycleOwner, ::handleRoundSelected)
            rankingState.observe(viewLifecycleOwner, Observer { state ->
                if (state != null) {
                    handleRankData(state)
                }
            })

            events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))
            tipsCountEvent.observe(
                viewLifecycleOwner,
                EventObserver(::handleUpdateTotalTips)
            )

            // Stored only, not drawn. A change here restyles the closed banner only on the next
            // rankingState value, because handleRankData is the sole reader.
            roundClosed.observe(viewLifecycleOwner, Observer { rankingClosed = it })
            hasResults.observe(viewLifecycleOwner, ::handleShowRankingCloseInfo)

            followState.observe(viewLifecycleOwner, EventObserver(::handleFollowUser))
            teamInfoState.observe(viewLifecycleOwner, ::handleShowRankFilters)
            rankTypeState.observe(viewLifecycleOwner, Observer { state ->
                if (state != null) {
                    applyRankType(state)
                }
            })
        }

        // A saved state exists only after recreation, so the initial data is pushed to the view
        // model only on first creation.
        if (savedInstanceState == null) {
            competitionInfo?.let { vm.setInitialData(it) }
        }

        createReceiver()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vm is set before any lifecycle code uses it. A
        // host that does not implement Listener makes attaching fail with a RuntimeException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement CompetitionRankFragmentListener")
        }
    }

    /**
     * Idle shows the loading dialog. A value hides it. An error hides it and shows a generic
     * snackbar.
     */
    private fun handleFollowUser(state: Response) {
        when (state) {
            Idle -> {
                activity?.let { showMDialog(it, loadingDialog) }
            }
            is ValueState<*> -> {
                loadingDialog?.hideDialog()
            }
            is WrappedState -> {
                loadingDialog?.hideDialog()
                binding.container.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Leaves exactly one of the two buttons active for TEAM or TEAMS. Any other type changes
     * neither button.
     */
    private fun applyRankType(state: CompetitionRankingInfo.RankType) {
        when (state) {
            CompetitionRankingInfo.RankType.TEAM -> {
                binding.compRankTypeTeams.setActive(false)
                binding.compRankTypeTeam.setActive(true)
            }
            CompetitionRankingInfo.RankType.TEAMS -> {
                binding.compRankTypeTeam.setActive(false)
                binding.compRankTypeTeams.setActive(true)
            }
            else -> {}
        }
    }

    private fun handleNavigation(action: Navigator) {
        when (action) {
            is UserNameEvent -> activity?.let { activity ->
                ProfileActivity.launchProfileActivity(activity, action.userId)
                // True only when the arguments hold a non-empty rounds list. It picks the
                // analytics label "competition_round", otherwise "competition_ranking".
                val rounds =
                    arguments?.getParcelable<CompetitionRankingInfo>(BUNDLE_DATA)?.rounds?.isNotEmpty() == true
                getAnalytics()?.logClickSeeProfile(
                    if (rounds) "competition_round" else "competition_ranking",
                    action.userId,
                    action.userName
                )
            }
            is TimeRangeAction -> activity?.let {
                CompetitionTeamDetailActivity.start(
                    it,
                    action.startTime,
                    action.endTime
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleRankData(state: Response) {
        when (state) {
            is Idle -> {
                binding.compRankItems.resetState()
            }
            is ValueState<*> -> {
                (state.value as MutableList<RankDataPresentation>).run {
                    // True when at least one row is a regular entry rather than a user position,
                    // header or ad. For example, [header, userPosition, ad] gives false: the
                    // position moves to compRoundPosition, the ad is removed, and [header]
                    // remains, so the list is still shown.
                    val hasRankItems = any {
                        it !is CompetitionUserPositionPresentation &&
                                it !is HeaderRankPresentation &&
                                it !is AdsInRankingPresentation
                    }
                    // Only special rows: show the user's position in its own view and drop the ads
                    if (!hasRankItems) {
                        // Only the first user-position row is moved out; any later ones stay in
                        // the list. The rows list is edited in place before it reaches the
                        // adapter.
                        firstOrNull { it is CompetitionUserPositionPresentation }?.let {
                            (it as? CompetitionUserPositionPresentation)?.let { p ->
                                binding.compRoundPosition.visible()
                                binding.compRoundPosition.data = p
                                remove(p)
                            }
                        }
                        removeAll { it is AdsInRankingPresentation }
                    } else {
                        binding.compRoundPosition.gone()
                    }

                    // Emptiness is checked after the removals above. A list holding only a user
                    // position and ads therefore ends up shown as empty.
                    binding.compRankItems.showDataOrEmpty(isEmpty()) {
                        rankAdapter.updateItems(this)
                    }
                    // Only the banner's style depends on rankingClosed: green with "closed" text
                    // when true, blue otherwise. Whether the banner is visible at all is set by
                    // handleShowRankingCloseInfo from hasResults.
                    if (isNotEmpty()) {
                        context?.let { ctx ->
                            if (rankingClosed == true) {
                                binding.compRoundRankingClosed.background = R.drawable.border_green.getDrawable(ctx)
                                binding.compRoundRankingClosedIcon.setImageDrawable(
                                    R.drawable.agreeements_green.getDrawable(
                                        ctx
                                    )
                                )
                                binding.compRoundRankingClosedText.text = resources.getString(R.string.ranking_closed)
                            } else {
                                binding.compRoundRankingClosed.background =
                                    R.drawable.border_blue_l.getDrawable(ctx)
                                binding.compRoundRankingClosedIcon.setImageDrawable(
                                    R.drawable.ic_ico_info_blue_l.getDrawable(
                                        ctx
                                    )
                                )
                                binding.compRoundRankingClosedText.text = resources.getString(R.string.ranking_not_closed)
                            }
                        }
                    }
                }
            }
            is WrappedState -> {
                // On error the list leaves its loading state without showing any message here.
                binding.compRankItems.showContent()
            }
        }
    }

    private fun handleRoundSelected(state: CompetitionRoundPresentation?) {
        // A null round hides the navigation widget.
        binding.compRoundNavigate.round = state
        binding.compRoundNavigate.makeVisible(state != null)
    }

    /**
     * The filter bar is hidden when there is no config. Button labels fall back to the team and
     * competition strings when the pair is missing.
     */
    private fun handleShowRankFilters(config: RankFilterConfig?) {
        binding.compRankType.makeVisible(config != null)
        binding.compRankTypeTeam.text = config?.first ?: getString(R.string.team)
        binding.compRankTypeTeams.text =
            config?.second ?: getString(R.string.competition)
    }

    private fun handleShowRankingCloseInfo(config: Boolean?) {
        // A null value is treated as false, so the banner stays hidden until hasResults reports
        // true.
        binding.compRoundRankingClosed.makeVisible(config ?: false)
    }

    private fun handleUpdateTotalTips(tips: Int) {
        listener?.updateTotalTips(tips)
    }

    private fun createReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Registration filters on the NEW_POST action. Of those broadcasts, only intents
                // carrying a "POST" extra lead to a reload.
                if (intent.hasExtra("POST")) {
                    vm.reloadIfRankingType()
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_DATA = "competition_data"

        /**
         * Stores the data under BUNDLE_DATA, where competitionInfo and handleNavigation read it
         * back.
         */
        fun newInstance(data: CompetitionRankingInfo): CompetitionRankFragment {
            val fragment = CompetitionRankFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable(BUNDLE_DATA, data)
            }
            return fragment
        }
    }
}
