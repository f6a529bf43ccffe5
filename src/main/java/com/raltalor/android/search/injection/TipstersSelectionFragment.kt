/*
 * Shows a list of tipsters for a set of sport ids and lets the user toggle them, select all, and
 * submit the choice. newInstance puts the sport ids into the arguments, and onActivityCreated
 * hands them to the PopularUsersViewModel. The same method wires the list layout and observes the
 * view model's LiveData. The tipsters stream drives the list and button visibility, while follow
 * taps go to vm.onFollowClick, whose outcome arrives through selectedCount. On success, or on an
 * EmptySearchState navigation event, the host activity is told through
 * OnTipstersSelectionFragmentListener, which onAttach requires it to implement.
 */
package com.raltalor.android.search.injection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logPostRegisterContent
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentTipstersSelectionBinding
import com.raltalor.android.search.viewmodel.PopularUsersViewModel
import com.raltalor.android.search.mapping.state.EmptySearchState
import com.raltalor.android.search.mapping.state.SearchStateAction
import com.raltalor.android.feed.holders.TipsterToggleHolder
import com.raltalor.android.user.presentation.model.TipstersTogglePresentation
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TipstersSelectionFragment : BaseFragment(R.layout.fragment_tipsters_selection) {
    interface OnTipstersSelectionFragmentListener {
        fun onSelectionFinished()
    }

    private val binding: FragmentTipstersSelectionBinding by viewBinding(FragmentTipstersSelectionBinding::bind)
    @Inject lateinit var vm: PopularUsersViewModel
    /**
     * Set in onAttach and cleared in onDestroyView, so callbacks arriving without a view do not
     * reach the host.
     */
    private var listener: OnTipstersSelectionFragmentListener? = null
    /**
     * Built in onViewCreated; it stays null without a context, and then the safe calls below do
     * nothing.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * Each row holder gets the view model so its toggle reports straight to it. Rows match by user
     * id and are rebound only when the checked flag differs, so changes to other fields of a
     * matching user do not redraw the row.
     */
    private val adapter by lazyNoSync {
        DiffListAdapter<TipsterToggleHolder, TipstersTogglePresentation>(
            { parent ->
                TipsterToggleHolder(
                    parent.inflate(R.layout.tipster_register_row),
                    vm
                )
            },
            bindHolder = { holder, item -> holder.tipster = item },
            diffCalculator = { oldItems, newItems ->
                DiffCallback(
                    oldItems, newItems,
                    areItemsTheSame = { oldItem, item -> oldItem.user.id == item.user.id },
                    areContentsTheSame = { oldItem, item -> oldItem.checked == item.checked }
                )
            }
        )
    }

    companion object {
        private const val SPORTS_LIST = "sports"
        fun newInstance(sports: List<Int>): TipstersSelectionFragment =
            TipstersSelectionFragment().apply {
                arguments = Bundle().apply {
                    // Bundle stores only ArrayList values, so the list is copied into one.
                    putIntegerArrayList(SPORTS_LIST, ArrayList(sports))
                }
            }
    }

    /**
     * A null value counts as unchecked.
     */
    private fun setSelectAllChecked(check: Boolean?) {
        with(binding) {
            // This programmatic change does not reach vm.selectAll, because the listener set in
            // onViewCreated only acts while the button is pressed.
            tipstersFollowAll.isChecked = check == true
        }
    }

    private fun handleSubmitResponse(response: ViewAction) {
        when (response) {
            // Idle stands for the submit in progress, shown as the please-wait dialog.
            Idle -> activity?.showMDialog(loadingDialog)
            is ValueState<*> -> {
                // The value is read as an Int and logged under "tipsters"; the dialog is then
                // hidden before the host is told the selection is finished.
                analytics?.logPostRegisterContent(
                    "tipsters", response.value as Int
                )
                loadingDialog?.hideDialog()
                listener?.onSelectionFinished()
            }
            is WrappedState -> {
                // On failure the user stays on this screen with a generic error snackbar.
                loadingDialog?.hideDialog()
                with(binding) {
                    Snackbar.make(
                        container, R.string.msg_error_generic,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
            else -> { }
        }
    }

    private fun handleTipstersNavigation(navigator: SearchStateAction) {
        when (navigator) {
            // Only EmptySearchState ends the selection; every other navigation action is ignored.
            EmptySearchState -> listener?.onSelectionFinished()
            else -> { }
        }
    }

    private fun renderTipsters(response: ViewAction) {
        with(binding) {
            when (response) {
                Idle -> {
                    tipstersFollowAll.gone()
                    tipstersFollow.gone()
                    // Idle hides both action buttons and returns the list layout to its reset
                    // state.
                    tipstersLayout.resetState()
                }
                is ValueState<*> -> {
                    val dataResponse = response.value as List<TipstersTogglePresentation>
                    // The flag tells the layout to show its empty state; the lambda submits the
                    // rows. For example, an empty list shows the empty state and hides the title
                    // and both buttons, while three tipsters show all three views.
                    tipstersLayout.showDataOrEmpty(dataResponse.isEmpty()) {
                        adapter.submitList(dataResponse)
                    }
                    if (dataResponse.isEmpty()) {
                        tipstersTitle.gone()
                        tipstersFollowAll.gone()
                        tipstersFollow.gone()
                    } else {
                        tipstersTitle.visible()
                        tipstersFollowAll.visible()
                        tipstersFollow.visible()
                    }
                }
                is WrappedState -> {
                    tipstersFollowAll.gone()
                    tipstersFollow.gone()
                    // On error the buttons are hidden and the content state is shown; the title
                    // keeps whatever visibility it had.
                    tipstersLayout.showContent()
                }
            }
        }
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is created once per view and reused for every submit.
        context?.let { loadingDialog = it.buildProgressDialog(null, R.string.please_wait) }

        // Follow taps are throttled and registered through addDisposable before they reach the
        // view model.
        addDisposable(
            binding.tipstersFollow.clicks()
                .throttleClicks()
                .subscribe { vm.onFollowClick() }
        )
        // Only react to user taps, not to programmatic check changes
        binding.tipstersFollowAll.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                // Passes the new checkbox state so the view model can check or uncheck every row.
                vm.selectAll(isChecked)
            }
        }
    }

    override fun setupViews() {
        vm.loadTipsters()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding.tipstersLayout) {
            // Retry goes through setupViews, refresh calls loadTipsters directly, and both lead to
            // the same reload.
            retryListener = { setupViews() }
            refreshListener = { vm.loadTipsters() }
            // The empty state's action opens the filters instead of reloading.
            emptyActionListener = { vm.openFilters() }
            setAdapter { recycler ->
                recycler.adapter = this@TipstersSelectionFragment.adapter
            }
        }
        vm.apply {
            // Observers are tied to viewLifecycleOwner so they stop with the view. Null emissions
            // are skipped.
            tipsters.observe(viewLifecycleOwner, Observer { response ->
                response?.let { renderTipsters(it) }
            })
            // The follow button is enabled only when allSelected emits true; null disables it.
            allSelected.observe(viewLifecycleOwner, Observer { enabled ->
                binding.tipstersFollow.isEnabled = enabled == true
            })
            selectedCount.observe(
                viewLifecycleOwner,
                Observer { response -> response?.let { handleSubmitResponse(it) } }
            )
            navigationEvents.observe(
                viewLifecycleOwner,
                EventObserver(this@TipstersSelectionFragment::handleTipstersNavigation)
            )
            // noneSelected drives the select-all checkbox through setSelectAllChecked.
            noneSelected.observe(
                viewLifecycleOwner,
                Observer { setSelectAllChecked(it) }
            )
        }

        // Sports are sent only on a fresh start, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            arguments?.let {
                // A missing key yields an empty list instead of null.
                vm.setSports(it.getIntegerArrayList(SPORTS_LIST).orEmpty())
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vm is set before any later lifecycle step uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // A host that does not implement the listener fails here with a RuntimeException naming
        // the context.
        listener = context as? OnTipstersSelectionFragmentListener
            ?: throw RuntimeException("$context must implement OnTipstersSelectionFragmentListener")
    }
}
