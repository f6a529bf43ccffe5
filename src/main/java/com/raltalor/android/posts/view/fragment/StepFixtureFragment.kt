/*
 * Runs one step of a flow in which the user searches for a fixture by typing into a field and
 * picks one from a suggestion list. Text changes flow through an Rx stream to FixturesViewModel,
 * and the view model answers through LiveData streams. Those streams set which of the loading
 * spinner, suggestion list and description panel is visible, and choose the description text. They
 * also pass the chosen fixture to the host and flag a duplicate pick. The host activity must
 * implement OnStepFixtureListener, and the step parameters arrive through the arguments bundle
 * built by newInstance.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.databinding.FragmentStepFixtureBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.FixtureSelectionPresentation
import com.raltalor.android.common.presentation.model.FixtureSuggestionPresentation
import com.raltalor.android.common.presentation.model.StepEventParams
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.showKeyboard
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.FixturesViewModel
import com.raltalor.android.posts.view.holder.FixtureSuggestionViewHolder
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.support.AndroidSupportInjection

class StepFixtureFragment : BaseFragment(R.layout.fragment_step_fixture) {

    /**
     * lateinit: reading it before it is assigned throws; onAttach runs
     * AndroidSupportInjection.inject before anything here touches it.
     */
    lateinit var vm: FixturesViewModel

    private val bindingDelegate = viewBinding(FragmentStepFixtureBinding::bind)
    private val binding: FragmentStepFixtureBinding by bindingDelegate

    private var listener: OnStepFixtureListener? = null

    /**
     * Read on every text emission, so lowering it in onActivityCreated still affects the
     * subscription made earlier in onViewCreated.
     */
    private var minInputLenght: Int = 3

    /**
     * Built lazily so that vm is already set when setupList first reads the adapter; each row
     * holder is given vm, and binding just assigns the row's item.
     */
    private val adapterLazy = lazyNoSync {
        MutableListAdapter<FixtureSuggestionViewHolder, FixtureSuggestionPresentation>(
            { parent ->
                FixtureSuggestionViewHolder(
                    parent.inflate(R.layout.fixture_selection_row),
                    vm
                )
            }
        ) { viewHolder, item -> viewHolder.fixture = item }
    }
    private val adapter by adapterLazy

    override fun setupViews() {}

    /**
     * textChanges emits the current text as soon as it is subscribed, which the skip drops. With a
     * minimum of 3, "ab" is filtered out, "abc" reaches the view model, and an empty field also
     * passes so that clearing the search is reported.
     */
    private fun subscribeSearch() {
        addDisposable(
            binding.inputField.textChanges()
                // skip the initial value emitted on subscription
                .skip(1)
                .filter {
                    it.length >= minInputLenght || it.isEmpty()
                }
                .subscribe {
                    vm.onTextChanged(it.toString())
                }
        )
    }

    private fun setupList() {
        binding.suggestionsRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StepFixtureFragment.adapter
        }
    }

    /**
     * Idle shows only the spinner and clears the adapter, so the next ValueState lists just the
     * new results; ValueState's value is cast unchecked to a suggestion list; WrappedState shows
     * only the description panel.
     */
    private fun handleResponse(response: ViewAction) {
        when {
            response is Idle -> {
                gone(binding.descriptionContainer)
                gone(binding.suggestionsRecycler)
                visible(binding.suggestionsLoading)
                this.adapter.clear()
            }
            response is ValueState<*> -> {
                gone(binding.suggestionsLoading)
                (response.value as List<FixtureSuggestionPresentation>).let { state ->
                    when {
                        // An empty result shows the description panel instead of an empty list.
                        state.isEmpty() -> {
                            gone(binding.suggestionsRecycler)
                            visible(binding.descriptionContainer)
                        }
                        else -> {
                            gone(binding.descriptionContainer)
                            visible(binding.suggestionsRecycler)
                            adapter.addItems(state)
                        }
                    }
                }
            }
            response is WrappedState -> {
                gone(binding.suggestionsLoading)
                gone(binding.suggestionsRecycler)
                visible(binding.descriptionContainer)
            }
        }
    }

    /**
     * The listener is null after onDestroyView, so a selection arriving then is only logged.
     */
    private fun handleSaveValue(fixture: FixtureSelectionPresentation?) {
        Log.d("StepFixtureFragment", "Save fixture: ${fixture?.fixture ?: ""}")
        listener?.onSaveFixture(fixture)
    }

    private fun handleShowEventAlreadySelected(show: Boolean) {
        if (show) {
            binding.suggestionsContainer.showSnackBar(R.string.msg_error_duplciated_event) {}
        }
    }

    /**
     * The pair is (showEmptySuggestions, notInList). For (true, true) the text is the first
     * description string alone, and (true, false) appends the second string to it. Both false and
     * null show the normal description text instead.
     */
    private fun handleUpdateEmptySuggestionsGoBack(info: Pair<Boolean, Boolean>?) {
        info?.let {  (showEmptySuggestions, notInList) ->
            if (showEmptySuggestions) {
                gone(binding.descriptionText)
                binding.descriptionEmptyText.text = if (notInList) {
                    getString(R.string.empty_suggestions_description)
                } else {
                    getString(R.string.empty_suggestions_description) + getString(R.string.empty_suggestions_description2)
                }
                visible(binding.descriptionEmptyText)
            } else {
                gone(binding.descriptionEmptyText)
                visible(binding.descriptionText)
            }
        } ?: run {
            gone(binding.descriptionEmptyText)
            visible(binding.descriptionText)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.inputField.run {
            // Focus and keyboard are only forced when the field is empty, so a field already
            // holding a selection is left alone; refreshFixture runs on every resume.
            if (text?.length == 0) {
                requestFocus()
                this@StepFixtureFragment.showKeyboard()
            }
        }
        vm.refreshFixture()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        subscribeSearch()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All observers are bound to viewLifecycleOwner, so they are removed with the view and
        // re-added when a new view is created.
        vm.getLoading().observe(viewLifecycleOwner, { it?.let { handleResponse(it) } })
        vm.getFixtureSelection().observe(viewLifecycleOwner, Observer(::handleSaveValue))
        vm.getFixtureText().observe(viewLifecycleOwner, { it?.let { showSelection(it) } })
        vm.getEmptyState().observe(viewLifecycleOwner, Observer(::handleUpdateEmptySuggestionsGoBack))
        vm.getTipUnavailableEvent().observe(viewLifecycleOwner, EventObserver(::handleShowEventAlreadySelected))

        arguments?.run {
            getParcelable<StepEventParams>(ARG_PARAMS)?.let {
                // A competitionId lowers the search threshold to a single character.
                if (it.competitionId != null) {
                    minInputLenght = 1
                }
                // Params are pushed to the view model only on a first creation, not when restoring
                // from saved state.
                if (savedInstanceState == null) {
                    vm.setStepParams(it)
                }
            }
        }
    }

    /**
     * Dropping the search subscription before setText keeps the programmatic text from reaching
     * onTextChanged. The new subscription's skip(1) then swallows the selection text as its
     * initial emission. Finally WrappedState hides the list and the spinner.
     */
    private fun showSelection(selection: String) {
        clearDisposables()
        binding.inputField.setText(selection)
        subscribeSearch()
        handleResponse(WrappedState(Submit))
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    /**
     * Injection runs before super.onAttach; a host that does not implement OnStepFixtureListener
     * makes the attach fail with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is OnStepFixtureListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepFixtureFragmentListener")
        }
    }

    interface OnStepFixtureListener {
        fun onSaveFixture(fixture: FixtureSelectionPresentation?)
    }

    companion object {
        private const val ARG_PARAMS = "params"
        /**
         * Params travel in the arguments bundle, so onActivityCreated can read them back after the
         * fragment is recreated.
         */
        fun newInstance(params: StepEventParams): StepFixtureFragment {
            return StepFixtureFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAMS, params)
                }
            }
        }
    }
}
