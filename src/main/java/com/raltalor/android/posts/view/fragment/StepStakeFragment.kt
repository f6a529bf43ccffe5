/*
 * Lets the user set a stake on a stake bar and passes it through OddsViewModel. Bar changes go to
 * vm.setOdds, and values on oddsData reach the host through StepStakeListener.onStakeChanged. On
 * first creation, a stake argument is handed to the bar as its initial stake; without one, the
 * view model is seeded with 1.0. Each resume calls vm.emitOdds.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentStepStakeBinding
import com.raltalor.android.posts.presentation.OddsViewModel
import dagger.android.support.AndroidSupportInjection

class StepStakeFragment : BaseFragment(R.layout.fragment_step_stake) {
    private val binding: FragmentStepStakeBinding by viewBinding(FragmentStepStakeBinding::bind)
    private var listener: StepStakeListener? = null
    /**
     * Must be assigned before onActivityCreated and onResume read it, or the lateinit access
     * throws.
     */
    lateinit var vm: OddsViewModel

    companion object factory {
        private const val STAKE_KEY = "stake"

        /**
         * Generates a instance of this fragment.
         * NOTE: Always construct fragments from this pattern.
         *
         * @return StepStakeFragment
         */
        fun newInstance(stake: Double? = null) = StepStakeFragment().apply {
            arguments = Bundle().apply {
                // The key is written only for a non-null stake, so a missing key means no stake
                // was given.
                stake?.let { putDouble(STAKE_KEY, stake) }
            }
        }
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vm.emitOdds()
    }

    override fun setupViews() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the listener cleared in onDestroyView when the view is recreated without a new
        // onAttach.
        listener = context as? StepStakeListener
        binding.stepStakeBar.setStakeBarListener {
            vm.setOdds(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vm.oddsData.observe(viewLifecycleOwner, Observer { stake -> saveStake(stake) })
        if (savedInstanceState == null) {
            val stake = arguments?.let {
                // containsKey is checked because getDouble returns 0.0 for a missing key, which
                // could not be told apart from a real stake of 0.0.
                if (it.containsKey(STAKE_KEY)) {
                    it.getDouble(STAKE_KEY)
                } else {
                    null
                }
            }
            // Skipped when saved state exists, so a restored fragment keeps its current bar and
            // view-model values.
            stake?.let {
                binding.stepStakeBar.setInitialStake(it)
            } ?: vm.setOdds(1.0)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is StepStakeListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepStakeFragmentListener")
        }
    }

    private fun saveStake(stake: Double?) {
        Log.d("StepStakeFragment", "Save stake: ${stake?.toString()}")
        listener?.onStakeChanged(stake)
    }

    /**
     * Callback listener interface for messages from this fragment.
     */
    interface StepStakeListener {
        fun onStakeChanged(stake: Double?)
    }
}
