/*
 * Shows a list of sports as toggle rows in a RecyclerView, with SportSelectionViewModel holding
 * the selection. The list and an optional preselected sport come from the arguments. In
 * onActivityCreated the adapter is refilled so that only the row whose id matches the selection is
 * marked. The list then scrolls to that row, and the sport is passed to vm.selectSport. Values on
 * sportLiveData are forwarded to the host through onSportChanged, and each position from
 * positionEventLiveData redraws that single row.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.events.mapper.mapSportPresentationToToggle
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.databinding.FragmentStepSportBinding
import com.raltalor.android.posts.presentation.SportSelectionViewModel
import com.raltalor.android.posts.view.holder.SportsToggleViewHolder
import dagger.android.support.AndroidSupportInjection

/**
 * Sport step.
 */
class StepSportFragment : BaseFragment(R.layout.fragment_step_sport) {
    private val binding: FragmentStepSportBinding by viewBinding(FragmentStepSportBinding::bind)
    private var listener: StepSportListener? = null
    /**
     * Read by the row holders and by every lifecycle callback from onActivityCreated on, so it
     * must be assigned before the adapter or those callbacks first use it.
     */
    lateinit var vm: SportSelectionViewModel
    /**
     * Built on first access in onViewCreated and held by the fragment instance, so a recreated
     * view gets the same adapter. The first lambda inflates a row holder that receives the view
     * model. The second binds an item by assigning holder.toggle.
     */
    private val adapter by lazyNoSync {
        MutableListAdapter<SportsToggleViewHolder, SportsTogglePresentation>(
            { parent ->
                SportsToggleViewHolder(
                    parent.inflate(R.layout.step_sport_row),
                    vm
                )
            },
            { holder, item ->
                holder.toggle = item
            }
        )
    }

    companion object factory {
        private const val SPORTS_KEY = "sports"
        private const val SPORT_KEY = "sport"

        /**
         * Generates a instance of this fragment.
         * NOTE: Always construct fragments from this pattern.
         *
         * @return StepSportFragment
         */
        fun newInstance(sport: SportPresentation? = null, sports: List<SportPresentation>) =
            StepSportFragment().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList takes an ArrayList, so the incoming List is wrapped
                    // in one.
                    putParcelableArrayList(SPORTS_KEY, ArrayList(sports))
                    // A null sport leaves the key out, so getParcelable later returns null.
                    sport?.let { putParcelable(SPORT_KEY, sport) }
                }
            }
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vm.refresh()
    }

    override fun setupViews() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stepSportsRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StepSportFragment.adapter
            context?.let {
                addItemDecoration(
                    DividerItemDecoration(
                        it,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(vm) {
            // Observed with the view lifecycle, so these observers are removed when the view is
            // destroyed.
            sportLiveData.observe(viewLifecycleOwner, Observer { saveSport(it) })
            positionEventLiveData.observe(
                viewLifecycleOwner,
                EventObserver(::handleUpdateView)
            )
        }

        arguments?.let {
            // A sport already held by the view model takes precedence over the argument, so a
            // selection made after creation is not replaced by the initial one.
            val sport = vm.sportLiveData.value ?: it.getParcelable(SPORT_KEY)
            val sports = it.getParcelableArrayList<SportPresentation>(SPORTS_KEY)
            // When the list argument is absent, the adapter is not cleared or refilled.
            sports?.let { sports ->
                adapter.run {
                    clear()
                    // Example: with sports of ids 1, 2 and 3 and a selected sport of id 2, the
                    // toggles are built as false, true, false.
                    addItems(
                        sports.map { sportPresentationToToggle ->
                            sportPresentationToToggle.mapSportPresentationToToggle(
                                sport?.id == sportPresentationToToggle.id
                            )
                        }
                    )
                }
            }
            // Scroll to selected item
            sport?.let { sportPresentation ->
                sports?.indexOfFirst { sport ->
                    sport.id == sportPresentation.id

                }?.let { position ->
                    if (position != -1) {
                        // indexOfFirst gives -1 when the selected id is not in the list; then no
                        // scroll happens, but selectSport below still runs.
                        binding.stepSportsRecycler.scrollToPosition(position)
                    }
                }
                // Notify viewModel that the sport has been selected
                vm.selectSport(sportPresentation)
            }
        }

    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is StepSportListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepSportFragmentListener")
        }
    }

    private fun saveSport(model: SportPresentation?) {
        Log.d("StepSportFragment", "Save sport: ${model?.name ?: ""}")
        listener?.onSportChanged(model)
    }

    private fun handleUpdateView(position: Int) {
        // Rebinding calls the bind lambda again, which sets holder.toggle from the adapter's
        // current item at that position.
        adapter.notifyItemChanged(position)
    }

    /**
     * Callback listener interface for messages from this fragment.
     */
    interface StepSportListener {
        fun onSportChanged(model: SportPresentation?)
    }
}
