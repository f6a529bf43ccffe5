/*
 * Shows a list of sports toggles that the user picks from, then saves the picks. setupViews asks
 * the view model to load the sports, and sportsState feeds renderState, which fills a diffed
 * adapter or shows the empty or error layout. allSelected switches the follow button on or off. A
 * click on the button calls saveSports, and saveState then shows a progress dialog, hides it, and
 * passes the chosen ids to the host or shows a snackbar. The host activity must implement
 * SportsSelectionListener.
 */
package com.raltalor.android.search.injection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.raltalor.android.R
import com.raltalor.android.core.presentation.ErrorState
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.databinding.FragmentSportsSelectionBinding
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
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
import com.raltalor.android.feed.holders.SportsToggleHolder
import com.raltalor.android.search.viewmodel.SportsProfileViewModel
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SportsSelectionFragment : BaseFragment(R.layout.fragment_sports_selection) {

  private val binding by viewBinding(FragmentSportsSelectionBinding::bind)

  companion object {
    fun instantiate() = SportsSelectionFragment()
  }

  @Inject
  lateinit var vm: SportsProfileViewModel

  private var listener: SportsSelectionListener? = null
  private var progressDialog: com.afollestad.materialdialogs.MaterialDialog? = null

  interface SportsSelectionListener {
    fun onSportsSelected(list: List<Int>)
  }

  override fun onAttach(context: Context) {
    // Injection runs before anything else, so vm is set for every later callback.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    if (context is SportsSelectionListener) {
      listener = context
    } else {
      // Attaching to a host without the listener interface fails at once, not when the first
      // result arrives.
      throw RuntimeException(
        context.toString() + " must implement OnSportsSelectionFragmentListener"
      )
    }
  }

  override fun onDestroyView() {
    // The listener is dropped together with the view, and onViewCreated sets it again from the
    // activity when the view is rebuilt.
    listener = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    listener = activity as? SportsSelectionListener
    // The dialog is built only while a context exists. If progressDialog stays null, the hide
    // calls below are skipped.
    context?.let { progressDialog = buildProgressDialog(it, null, messageRes = R.string.please_wait) }
    // Clicks go through throttleClicks before each save request.
    addDisposable(
        binding.sportsFollow.clicks()
            .throttleClicks()
            .subscribe { vm.saveSports() }
    )
  }

  override fun setupViews() {
    vm.loadSports()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding.sportsLayout.run {
      // Retry runs setupViews again, and pull-to-refresh calls the same loadSports directly.
      retryListener = this@SportsSelectionFragment::setupViews
      refreshListener = { vm.loadSports() }

      setAdapter { recycler ->
        recycler.adapter = adapterDelegate
      }
    }

    // Observers are tied to the view lifecycle, and null actions are ignored.
    vm.sportsState.observe(viewLifecycleOwner) {
      it?.let { viewAction -> renderState(viewAction) }
    }

    // A null value counts as false, so the button stays disabled until the view model reports
    // true.
    vm.allSelected.observe(viewLifecycleOwner) { allSelected ->
      binding.sportsFollow.isEnabled = allSelected == true
    }

    vm.saveState.observe(viewLifecycleOwner) { viewAction ->
      viewAction?.let { handleSelectionResponse(it) }
    }
  }

  private fun handleSelectionResponse(response: ViewAction) {
    when (response) {
      // Idle during a save means the request is in flight, so the progress dialog is shown.
      Idle -> activity?.showMDialog(progressDialog)
      is ValueState<*> -> {
        // Despite its name, this is the list of selected ids: for [3, 7], the count 2 is logged
        // and [3, 7] goes to the host.
        val selectedCount = (response.value as List<Int>)
        analytics?.let{logPostRegisterContent(it, "sports", selectedCount.size)}
        progressDialog?.let(::hideDialog)
        listener?.onSportsSelected(selectedCount)
      }
      is ErrorState -> {
        progressDialog?.let(::hideDialog)
        Snackbar.make(binding.container, R.string.msg_error_generic, Snackbar.LENGTH_SHORT).show()
      }
    }
  }

  /**
   * Built lazily on first use in onActivityCreated. Each holder gets vm so its toggle can report
   * changes.
   */
  private val adapterDelegate by lazyNoSync {
    DiffListAdapter<SportsToggleHolder, SportsTogglePresentation>(
        { parent: ViewGroup ->
          val view = parent.inflate(R.layout.sport_category_register_row)
          SportsToggleHolder(view, vm)
        },
        { holder, item ->
          holder.toggle = item
        },
        { oldList, newList ->
          DiffCallback(oldList, newList,
              areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
              areContentsTheSame = { oldItem, newItem -> oldItem == newItem })
        }
    )
  }

  private fun renderState(response: ViewAction) {
    binding.run {
      when (response) {
        // Idle hides the follow button and resets the layout while the load runs.
        Idle -> {
          sportsFollow.gone()
          sportsLayout.resetState()
        }
        is ValueState<*> -> {
          val items = response.value as List<SportsTogglePresentation>
          // An empty list picks the empty view; otherwise the items go to the adapter, where the
          // same id with changed fields is rebound in place.
          sportsLayout.showDataOrEmpty(items.isEmpty()) {
            adapterDelegate.submitList(items)
          }
          sportsFollow.visible()
        }
        is ErrorState -> {
          // On error the button stays hidden and the layout keeps whatever content it had.
          sportsFollow.gone()
          sportsLayout.showContent()
        }
      }
    }
  }
}
