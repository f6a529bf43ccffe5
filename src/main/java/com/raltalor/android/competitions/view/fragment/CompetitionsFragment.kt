/*
 * Shows a filterable list of competitions backed by CompetitionListViewModel and opens the detail
 * and create-competition screens. Each of the four filter buttons sends a byte code from 0 to 3 to
 * vm.setFilter. The vm's filterLiveData feeds that code back to selectFilterTab to highlight one
 * tab, and stateLiveData drives handleResponse to fill or reset the list. Navigation events from
 * the vm go out through activity-result launchers, and their results come back as
 * vm.setItemSelected or vm.refresh. Injection in onAttach must run first, because nearly every
 * member reads vm.
 */
package com.raltalor.android.competitions.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.raltalor.android.R
import com.raltalor.android.common.presentation.CompetitionSelected
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logCompetitionsHomeView
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.competition.detail.CompetitionListViewModel
import com.raltalor.android.competitions.presentation.model.CompetitionItemList
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.navigation.CompetitionTabNavigation
import com.raltalor.android.competitions.navigation.IdleAction
import com.raltalor.android.competitions.ranking.adapter.CompetitionListAdapter
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity
import com.raltalor.android.competitions.view.activity.CreateCompetitionSuccessActivity
import com.raltalor.android.databinding.FragmentCompetitionsBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection

class CompetitionsFragment : BaseFragment(R.layout.fragment_competitions) {

    companion object Factory {
        private const val FILTER_TAB_KEY = "filter_tab"

        /**
         * A null filterTab leaves arguments unset, so onActivityCreated falls back to filter code
         * 0.
         */
        fun newInstance(filterTab: String?): CompetitionsFragment {
            val fragment = CompetitionsFragment()

            if (filterTab != null) {
                val args = Bundle()
                args.putString(FILTER_TAB_KEY, filterTab)
                fragment.arguments = args
            }

            return fragment
        }
    }

    /**
     * Both launchers are assigned only in registerResultLaunchers, so launching before
     * onViewCreated would throw UninitializedPropertyAccessException.
     */
    private lateinit var competitionDetailReturn: ActivityResultLauncher<CompetitionDetailActivity.DetailArgs>
    private lateinit var createCompetitionResult: ActivityResultLauncher<CompetitionPresentation?>
    /**
     * Filled by AndroidSupportInjection in onAttach, not by the constructor.
     */
    lateinit var vm: CompetitionListViewModel
    private val binding by viewBinding(FragmentCompetitionsBinding::bind)
    /**
     * The adapter is built lazily because vm does not exist yet when the fragment is constructed.
     */
    private val adapter by lazyNoSync { CompetitionListAdapter(vm) }

    /**
     * Maps view state onto compLayout: Idle resets it, a ValueState shows the list or the empty
     * view, and a WrappedState shows the content.
     */
    private fun handleResponse(response: ViewAction) {
        when (response) {
            Idle -> {
                binding.compLayout.resetState()
            }
            is ValueState<*> -> {
                val list = response.value as List<CompetitionItemList>
                // The flag lets compLayout pick between the data view and the empty view, and the
                // adapter update is handed over as a lambda for it to run.
                binding.compLayout.showDataOrEmpty(list.isEmpty()) {
                    adapter.updateItems(list)
                }
            }
            is WrappedState -> binding.compLayout.showContent()
        }
    }

    /**
     * Filter codes are 0 outstanding, 1 joined, 2 finished and 3 private; each branch turns off
     * the other three tabs so one stays active, and any other value changes nothing.
     */
    private fun selectFilterTab(filterType: Byte) {
        when (filterType.toInt()) {
            1 -> {
                binding.filterFinishedComp.setActive(false)
                binding.filterOutstandingComp.setActive(false)
                binding.filterPrivateComp.setActive(false)
                binding.filterJoinedAndNotCustomComp.setActive(true)
            }
            2 -> {
                binding.filterJoinedAndNotCustomComp.setActive(false)
                binding.filterOutstandingComp.setActive(false)
                binding.filterPrivateComp.setActive(false)
                binding.filterFinishedComp.setActive(true)
            }
            3 -> {
                binding.filterJoinedAndNotCustomComp.setActive(false)
                binding.filterOutstandingComp.setActive(false)
                binding.filterFinishedComp.setActive(false)
                binding.filterPrivateComp.setActive(true)
            }
            0 -> {
                binding.filterJoinedAndNotCustomComp.setActive(false)
                binding.filterFinishedComp.setActive(false)
                binding.filterPrivateComp.setActive(false)
                binding.filterOutstandingComp.setActive(true)
            }
        }
    }

    /**
     * The trailing Unit makes every branch of this expression body yield Unit; analytics may be
     * null, which skips only the logging, not the launch.
     */
    private fun handleNavigation(navigator: Navigator) = when (navigator) {
        is CompetitionSelected -> {
            competitionDetailReturn.launch(
                CompetitionDetailActivity.DetailArgs(navigator.itemId, navigator.index),
                requireActivity().getActivityOptionsAnimateStart()
            )
            analytics?.logCompetitionsHomeView(navigator.itemId)
            Unit
        }
        else -> Unit
    }

    private fun handleCompetitionsNavigation(navigator: CompetitionTabNavigation) {
        when (navigator) {
            // Create-competition takes no input here, so it is launched with null.
            IdleAction -> createCompetitionResult.launch(
                null,
                requireActivity().getActivityOptionsAnimateStart()
            )
        }
    }

    private fun registerResultLaunchers() {
        // A result with "position" restores the item state, for example participation true and
        // position 4 gives setItemSelected(true, 4). A missing position reads as -1 and is
        // ignored. A result with only "deleted" reloads the list instead.
        competitionDetailReturn = registerForActivityResult(
            CompetitionDetailActivity.DetailContract()
        ) { result: Intent? ->
            if (result != null && result.hasExtra("position")) {
                val participation =
                    result.getBooleanExtra("participation", false)
                val index = result.getIntExtra("position", -1)
                if (index != -1) {
                    vm.setItemSelected(participation, index)
                }
            } else if (result != null && result.hasExtra("deleted")) {
                vm.refresh()
            }
        }
        // The list is refreshed whenever "custom_competition" is present, but the success screen
        // opens only if that extra unparcels to a non-null value; the template may be null.
        createCompetitionResult = registerForActivityResult(
            CreateCompetitionActivity.CreateCompetitionContract()
        ) { success: Intent? ->
            if (success != null && success.hasExtra("custom_competition")) {
                val comp = success.getParcelableExtra<CompetitionPresentation>(
                    "custom_competition"
                )
                val template =
                    success.getParcelableExtra<CompetitionPresentation>("template")
                vm.refresh()
                comp?.let { CreateCompetitionSuccessActivity.launch(this, it, template) }
            }
        }
    }

    /**
     * Filter clicks are logged under the "competitions" screen name with the tab's label.
     */
    private fun trackFilterEvent(itemName: String) {
        analytics?.logClick("competitions", itemName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filterBar = binding
        super.onViewCreated(view, savedInstanceState)

        // The launchers are assigned here, before onActivityCreated attaches the observers whose
        // handlers launch them.
        registerResultLaunchers()

        // Each subscription goes through addDisposable so the base class can dispose it.
        // throttleClicks thins out rapid repeat taps. The byte codes sent here match the branches
        // of selectFilterTab.
        addDisposable(
            filterBar.filterOutstandingComp.clicks()
                .throttleClicks()
                .subscribe {
                    vm.setFilter(0.toByte())
                    trackFilterEvent("highlighted")
                }
        )

        addDisposable(
            filterBar.filterJoinedAndNotCustomComp.clicks()
                .throttleClicks()
                .subscribe {
                    vm.setFilter(1.toByte())
                    trackFilterEvent("participating")
                }
        )

        addDisposable(
            filterBar.filterFinishedComp.clicks()
                .throttleClicks()
                .subscribe {
                    vm.setFilter(2.toByte())
                    trackFilterEvent("finished")
                }
        )

        addDisposable(
            filterBar.filterPrivateComp.clicks()
                .throttleClicks()
                .subscribe {
                    vm.setFilter(3.toByte())
                    trackFilterEvent("private")
                }
        )
    }

    /**
     * Also used as compLayout's retry listener, so a retry simply reloads from the vm.
     */
    override fun setupViews() {
        vm.refresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listeners connect compLayout's retry, pull-to-refresh and load-more gestures to the
        // vm.
        binding.compLayout.apply {
            retryListener = { setupViews() }
            refreshListener = { vm.refresh() }
            loadMoreListener = { vm.loadMore() }
            setAdapter { recycler ->
                recycler.adapter = adapter
            }
        }

        // Null states are skipped rather than passed to handleResponse.
        vm.stateLiveData.observe(viewLifecycleOwner) {
            it?.let { handleResponse(it) }
        }

        vm.events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))

        vm.filterLiveData.observe(viewLifecycleOwner) {
            it?.let { selectFilterTab(it) }
        }

        // This stream carries the create-competition request, separate from the item-selection
        // events above.
        vm.eventLiveData.observe(viewLifecycleOwner, EventObserver(::handleCompetitionsNavigation))

        // Select tab based on argument, unless a filter is already set
        if (vm.filterLiveData.value == null) arguments?.getString(FILTER_TAB_KEY).let {
            // For example, an argument of "finished" sets code 2, while a missing or unrecognised
            // argument sets 0.
            vm.setFilter(
                when (it) {
                    "participating" -> 1.toByte()
                    "finished" -> 2.toByte()
                    "private" -> 3.toByte()
                    else -> 0.toByte()
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vm is set before any later lifecycle callback
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
