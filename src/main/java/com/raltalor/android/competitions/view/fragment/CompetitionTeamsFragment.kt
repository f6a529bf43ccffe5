/*
 * Shows a competition's teams in a list, opens a team's detail screen and tells the host activity
 * when a team is joined. Competition data arrives through the fragment arguments and is handed to
 * the view model on first creation. From then on, the view model's state stream drives the items
 * layout and a diff-based adapter. Navigation events launch the team detail activity, and its
 * result is sent back to the view model together with the row position. A separate join event
 * stream drives a progress dialog, analytics logging and the host callback.
 */
package com.raltalor.android.competitions.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.TimeRangeAction
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logJoinCompetition
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel
import com.raltalor.android.competitions.ranking.adapter2.CompetitionTeamViewHolder
import com.raltalor.android.competitions.presentation.model.CompetitionTeamsInfo
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity
import com.raltalor.android.databinding.FragmentCompetitionTeamsBinding
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.AndroidSupportInjection

class CompetitionTeamsFragment : BaseFragment(R.layout.fragment_competition_teams) {
    private val binding by viewBinding(FragmentCompetitionTeamsBinding::bind)
    private var progressDialog: MaterialDialog? = null
    /**
     * Injected in onAttach before anything else runs, and it must be set before the adapter
     * creates rows, because each row holder gets it as its listener.
     */
    lateinit var vm: CompetitionTeamsViewModel
    private var listener: OnCompetitionTeamsListener? = null
    private lateinit var competitionTeamDetailResult: ActivityResultLauncher<CompetitionTeamDetailActivity.TeamDetailArgs>
    /**
     * Null until the arguments are read in onActivityCreated, and join analytics are skipped while
     * it is null.
     */
    private var competitionId: Long? = null
    /**
     * Rows are matched by their team leader's id, so two rows with the same leader id count as the
     * same item. Their contents are compared by equality, so any changed field redraws the row.
     */
    private val teamsAdapter: DiffListAdapter<CompetitionTeamViewHolder, TeamRankPresentation>
        by lazyNoSync {
            DiffListAdapter(
                createHolder = { parent ->
                    val view = parent.inflate(R.layout.competition_team_row)
                    CompetitionTeamViewHolder(view = view, listener = vm)
                },
                bindHolder = { holder, item -> holder.bind(item) },
                diffCalculator = { oldList, newList ->
                    DiffCallback(oldList, newList,
                        areItemsTheSame = { old, new -> old.team.leader.id == new.team.leader.id },
                        areContentsTheSame = { old, new -> old == new })
                }
            )
        }

    override fun onDestroyView() {
        // Cleared together with the view and taken from the context again in onViewCreated when a
        // new view is created.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = context as? OnCompetitionTeamsListener
        // The team detail screen reports the changed participation and the row position
        competitionTeamDetailResult = registerForActivityResult(CompetitionTeamDetailActivity.TeamDetailContract()) { result ->
            if (result == null || !result.hasExtra("position")) return@registerForActivityResult
            // A missing participation extra counts as not participating.
            val participation = result.getBooleanExtra("participation", false)
            val position = result.getIntExtra("position", -1)
            // -1 is the default returned when the position extra cannot be read as an int, so such
            // results are dropped instead of being sent to the view model.
            if (position != -1) {
                vm.selectTeamAt(participation, position)
            }
        }
        context?.let {
            // Built once per view, then shown and hidden by handleJoinState as the join moves from
            // Idle to a result.
            progressDialog = buildProgressDialog(it, null, R.string.please_wait)
        }
    }

    override fun setupViews() {
        // Also used as the retry action of the items layout, so a retry reruns this refresh.
        vm.refresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Retry calls refresh, pull-to-refresh calls reload and reaching the end of the list calls
        // the view model's onResume.
        with(binding.itemsLayout) {
            retryListener = { setupViews() }
            refreshListener = { vm.reload() }
            loadMoreListener = { vm.onResume() }
            setAdapter { recyclerView -> recyclerView.adapter = teamsAdapter }
        }
        vm.apply {
            // Null responses are ignored, so the layout keeps its last state.
            stateLiveData.observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    showTeamsResponse(response)
                }
            })
            eventLiveData.observe(viewLifecycleOwner, EventObserver(::handleJoinState))
            events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))
        }
        arguments?.getParcelable<CompetitionTeamsInfo>("competition_data")?.let { data ->
            competitionId = data.id
            // A fragment field, competitionId is set again after every recreation, but
            // setTeamsInfo runs only when there is no saved state.
            if (savedInstanceState == null) { // only for the first time
                vm.setTeamsInfo(data)
            }
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        // Only TimeRangeAction opens the detail screen, with its start time, end time and limit as
        // arguments. All other navigators are ignored.
        when (navigator) {
            is TimeRangeAction -> competitionTeamDetailResult.launch(
                CompetitionTeamDetailActivity.TeamDetailArgs(navigator.startTime, navigator.endTime, navigator.limit),
                requireActivity().getActivityOptionsAnimateStart()
            )
            else -> Unit
        }
    }

    private fun handleJoinState(response: Response) {
        // The join value is read as the group id: it becomes groupId in analytics and is passed to
        // the host listener.
        when (response) {
            Idle -> activity?.let { showMDialog(it, progressDialog) }
            is ValueState<*> -> {
                progressDialog?.let { hideDialog(it) }
                val id = response.value as Long
                competitionId?.let {
                    // Logged only when both the competition id and analytics are present.
                    analytics?.logJoinCompetition(
                        section = "competition_teams",
                        competitionId = it,
                        groupId = id,
                        competitionName = null
                    )
                }
                listener?.onTeamJoined(id = id)
            }
            is WrappedState -> {
                progressDialog?.let { hideDialog(it) }
                // On a failed join the dialog is hidden and a generic error snackbar is shown,
                // with no retry action.
                binding.itemsLayout.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    private fun showTeamsResponse(response: Response) {
        // A WrappedState only switches the layout to content. A ValueState shows the empty state
        // for an empty list and otherwise submits the list. Idle resets the layout.
        when (response) {
            is WrappedState -> {
                binding.itemsLayout.showContent()
            }
            is ValueState<*> -> {
                val teams = response.value as List<TeamRankPresentation>
                binding.itemsLayout.showDataOrEmpty(teams.isEmpty()) {
                    teamsAdapter.submitList(teams)
                }
            }
            is Idle -> {
                binding.itemsLayout.resetState()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so vm is ready before any view callback uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is OnCompetitionTeamsListener) {
            listener = context
        } else {
            // Attaching to a host that does not implement the listener fails at once, instead of
            // losing join callbacks later.
            throw RuntimeException("$context must implement OnCompetitionTeamsListener")
        }
    }

    companion object {
        fun newInstance(data: CompetitionTeamsInfo): CompetitionTeamsFragment {
            return CompetitionTeamsFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that onActivityCreated reads back.
                    putParcelable("competition_data", data)
                }
            }
        }
    }

    interface OnCompetitionTeamsListener {
        fun onTeamJoined(id: Long)
    }

}
