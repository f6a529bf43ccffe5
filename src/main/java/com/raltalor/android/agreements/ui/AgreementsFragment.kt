/*
 * Shows a list of tracker rows from UserTrackersViewModel, with loading, error, empty and "cannot
 * request" states, a country filter spinner and a coloured warning banner. The view model's
 * LiveData streams, observed in onActivityCreated, drive what is visible. User actions
 * (pull-to-refresh, retry, spinner selection, row interactions through the view holders) call back
 * into the same vm. Per-row results and the detail screen's result update a single view holder,
 * found by its adapter position, instead of rebinding the whole list. vm must be injected in
 * onAttach, and agreementDetailResult registered in onViewCreated, before the observers that use
 * them start delivering.
 */
package com.raltalor.android.agreements.ui

import com.jakewharton.rxbinding3.widget.itemSelections
import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.bookies.viewholders.UserTrackerViewHolder
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.ResponseForward
import com.raltalor.android.common.presentation.UserTrackingState
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.databinding.FragmentAgreementsBinding
import dagger.android.support.AndroidSupportInjection

/**
 * The layout is passed to BaseFragment's constructor; views are reached through the lazily bound
 * binding below.
 */
class AgreementsFragment : BaseFragment(R.layout.fragment_agreements) {
    companion object Factory {
        fun create() = AgreementsFragment()
    }

    private val binding by viewBinding(FragmentAgreementsBinding::bind)
    /**
     * Built on first access, which happens in setupRecyclerView, so vm must already be injected by
     * then because every row holder is handed the same vm.
     */
    private val adapter by lazyNoSync {
        MutableListAdapter(
            { parent: ViewGroup ->
                UserTrackerViewHolder(
                    inflate(parent, R.layout.agreement_row),
                    vm
                )
            },
            { holder: UserTrackerViewHolder, item: UserTrackerPresentation ->
                holder.presentation = item
            }
        )
    }

    /**
     * Filled by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: UserTrackersViewModel

    /**
     * Assigned in onViewCreated; handleNavigation relies on that having happened before a
     * navigation event arrives.
     */
    private lateinit var agreementDetailResult: ActivityResultLauncher<AgreementDetailActivity.AgreementDetailInput>

    private fun setupRecyclerView() {
        binding.recyclerAgreements.layoutManager = LinearLayoutManager(context)
        binding.recyclerAgreements.adapter = adapter
    }

    private fun setupRefreshListener() {
        binding.agreementsRefresh.setOnRefreshListener {
            vm.reload()
        }
    }

    /**
     * Maps the main view state to panel visibility; any ViewAction that is not Idle, ValueState or
     * WrappedState leaves the screen unchanged.
     */
    private fun handleResponse(response: ViewAction) = with(binding) {
        when (response) {
            Idle -> {
                recyclerAgreements.gone()
                containerError.gone()
                noContentView.gone()
                agreementsHeaderTitle.gone()
                // The centre progress view is passed false while the pull-to-refresh indicator is
                // already spinning, so a user-started reload does not show two loaders.
                agreementsLoading.makeVisible(!agreementsRefresh.isRefreshing)
            }
            is ValueState<*> -> showAgreements(response.getValue() as List<UserTrackerPresentation>)
            is WrappedState -> {
                // The error path must stop the pull-to-refresh spinner itself, because only
                // showAgreements does so on success.
                agreementsRefresh.setRefreshing(false)
                recyclerAgreements.gone()
                agreementsHeaderTitle.gone()
                noContentView.gone()
                agreementsLoading.gone()
                containerError.visible()
            }
        }
    }

    /**
     * The refresh layout and the noCanRequestTrackers view are always toggled opposite each other,
     * so exactly one of them is requested visible.
     */
    private fun updateContentVisibility(canRequestTrackers: Boolean) = with(binding) {
        noCanRequestTrackers.makeVisible(!canRequestTrackers)
        agreementsRefresh.makeVisible(canRequestTrackers)
    }

    /**
     * Does nothing and returns null when the fragment has no context.
     */
    private fun populateCountries(countries: List<CountryPresentation>) = context?.let {
        val list = countries.map { it.country }.toMutableList()
        // The "all" label is inserted at index 0, so spinner positions are shifted by one: for
        // countries [A, B] the spinner shows [all, A, B], and picking B reports position 2.
        list.add(0, requireContext().getString(R.string.all))

        val adapter = ArrayAdapter(it, R.layout.agreement_spinner_item, list.toTypedArray())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.agreementsCountry.adapter = adapter
        // Each repopulation resets the spinner to the "all" entry.
        binding.agreementsCountry.setSelection(0)
    }

    /**
     * Only UserTrackingState is acted on; other Navigator values are ignored.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is UserTrackingState -> {
                agreementDetailResult.launch(
                    AgreementDetailActivity.AgreementDetailInput(
                            navigator.userTracker,
                            navigator.calendar,
                            navigator.index
                    ),
                    requireActivity().getActivityOptionsAnimateStart()
                )
            }
        }
    }

    /**
     * getCount() is used as the adapter position of the row to update; a value that is not a
     * Status reaches the row as null through the safe cast.
     */
    private fun handleRequestTrackerState(response: ResponseForward) {
        when (response) {
            is PagedValueState<*> -> {
                updateRowStatus(
                    response.getValue() as? UserTrackerPresentation.Status,
                    response.getCount()
                )
            }
            is PagedItemsState<*> -> {
                updateRowStatus(
                    response.getValue() as? UserTrackerPresentation.Status,
                    response.getCount()
                )
                // PagedItemsState updates the row the same way as PagedValueState and additionally
                // shows the generic error snackbar.
                binding.recyclerAgreements.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Same position handling as handleRequestTrackerState, but the payload is read as a Boolean
     * and applied through setPublic.
     */
    private fun handleUpdateUserTracker(response: ResponseForward) {
        when (response) {
            is PagedValueState<*> -> {
                updateRowRequestState(response.getValue() as? Boolean, response.getCount())
            }
            is PagedItemsState<*> -> {
                updateRowRequestState(response.getValue() as? Boolean, response.getCount())
                binding.recyclerAgreements.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Tri-state input: null hides the banner, true shows the blue banner with the ok text, false
     * shows the red banner with the minimum text.
     */
    private fun handleWarningITState(state: Boolean?) {
        with(binding) {
            agreementWarning.makeVisibleAndDo(state != null) {
                // Styling is skipped when the fragment is detached, though the banner's visibility
                // has already been set.
                context?.run {
                    if (state == true) {
                        agreementWarningIcon.setImageDrawable(
                                getDrawable(
                                        R.drawable.agreements_white,
                                        this
                                )
                        )
                        agreementWarningText
                                .setText(requireContext().getString(R.string.agreements_warning_ok))
                        agreementWarning.setBackgroundColor(
                                getColor(
                                        R.color.colorBasicBlue,
                                        this
                                )
                        )
                    } else {
                        agreementWarningIcon.setImageDrawable(
                                getDrawable(
                                        R.drawable.ico_advise_white,
                                        this
                                )
                        )
                        agreementWarningText
                                .setText(requireContext().getString(R.string.agreements_warning_min))
                        agreementWarning.setBackgroundColor(
                                getColor(
                                        R.color.colorBasicRed,
                                        this
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Called for a successful ValueState; it ends the pull-to-refresh spinner and replaces the
     * adapter contents.
     */
    private fun showAgreements(list: List<UserTrackerPresentation>) {
        with(binding) {
            agreementsRefresh.setRefreshing(false)
            // Clearing first means an empty result leaves no stale rows behind the no-content
            // view.
            adapter.clear()
            if (list.isEmpty()) {
                recyclerAgreements.gone()
                agreementsLoading.gone()
                containerError.gone()
                agreementsHeaderTitle.gone()
                noContentView.visible()
            } else {
                agreementsLoading.gone()
                containerError.gone()
                noContentView.gone()
                agreementsHeaderTitle.visible()
                recyclerAgreements.visible()
                adapter.addItems(list)
            }
        }
    }

    private fun refreshAgreementAt(agreement: UserTrackerPresentation, position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not currently laid out,
        // such as one scrolled off screen; then nothing is applied and vm.onUserTrackersChanged is
        // not called.
        val row = binding.recyclerAgreements.findViewHolderForAdapterPosition(position) as? UserTrackerViewHolder
        row?.run {
            applyAgreement(agreement)
            vm.onUserTrackersChanged()
        }
    }

    /**
     * Like refreshAgreementAt, a row that is not on screen is silently skipped; a holder of
     * another type is also ignored.
     */
    private fun updateRowStatus(status: UserTrackerPresentation.Status?, adapterPosition: Int) {
        val row = binding.recyclerAgreements.findViewHolderForAdapterPosition(adapterPosition)
        row?.takeIf {
            it is UserTrackerViewHolder
        }?.run {
            (this as UserTrackerViewHolder).setStatus(status)
        }
    }

    private fun updateRowRequestState(isPublic: Boolean?, adapterPosition: Int) {
        val row = binding.recyclerAgreements.findViewHolderForAdapterPosition(adapterPosition)
        row?.takeIf {
            it is UserTrackerViewHolder
        }?.run {
            (this as UserTrackerViewHolder).setPublic(isPublic)
        }
    }

    /**
     * Also reused as the retry action of the error container.
     */
    override fun setupViews() {
        vm.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupRefreshListener()

        // The detail screen returns the edited agreement and its row position
        agreementDetailResult = registerForActivityResult(AgreementDetailActivity.AgreementDetailContract()) { intent ->
            if (intent?.hasExtra("agreement_position") == true) {
                // A missing position defaults to -1, which the check below treats as "no row to
                // refresh".
                intent.getParcelableExtra<UserTrackerPresentation>("agreement")?.let {
                    val position = intent.getIntExtra("agreement_position", -1)
                    if (position != -1) refreshAgreementAt(it, position)
                }
            }
        }

        with(binding) {
            containerError.setRetryListener {
                setupViews()
            }

            noContentView.setActionListener {
                activity?.run {
                    ContactActivity.launchContactActivity(this)
                }
            }

            noCanRequestTrackers.setActionListener {
                activity?.run {
                    WebViewActivity.openUrl(
                        this,
                        UrlBuilder.getInappRequestProUrl(LanguageHelper.getLanguage(this.applicationContext)),
                        requireContext().getString(
                            R.string.raltalor
                        )
                    )
                }
            }
        }

        // Taps on the surrounding container open the spinner; throttleClicks limits rapid repeat
        // taps.
        addDisposable(
            binding.agreementCountryContent.clicks()
                .throttleClicks()
                .subscribe {
                    binding.agreementsCountry.performClick()
                }
        )

        // skipInitialValue drops the selection that itemSelections emits on subscription, so
        // subscribing does not report the default entry as a user choice; later positions are
        // passed to vm unchanged, including 0 for "all".
        addDisposable(
            binding.agreementsCountry.itemSelections()
                .skipInitialValue()
                .subscribe {
                    vm.onCountrySelected(it)
                }
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again for a new view. This runs after onViewCreated, so binding, adapter and
     * launcher are ready when the first value arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vm.getViewState().observe(viewLifecycleOwner, Observer {
            it?.run {
                handleResponse(this)
            }
        })

        // Row-level results arrive wrapped for EventObserver and are routed to the position-based
        // row updaters.
        vm.getRequestTrackerResult().observe(viewLifecycleOwner, EventObserver(this::handleRequestTrackerState))
        vm.getUpdateTrackerResult().observe(viewLifecycleOwner, EventObserver(this::handleUpdateUserTracker))
        vm.getCanRequestTrackers().observe(viewLifecycleOwner, Observer {
            it?.run {
                updateContentVisibility(this)
            }
        })

        vm.getCountryList().observe(viewLifecycleOwner, Observer {
            it?.run {
                populateCountries(this)
            }
        })

        vm.events.observe(viewLifecycleOwner, EventObserver(this::handleNavigation))
        // Null values are passed through on purpose, because handleWarningITState uses null to
        // hide the banner.
        vm.getHasEnoughPublicTrackers().observe(viewLifecycleOwner, Observer(this::handleWarningITState))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, following the AndroidSupportInjection pattern, so
        // vm is set before any later lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
