/*
 * Takes decimal odds typed by the user and passes them to the host activity. Each text change is
 * parsed and handed to AmountViewModel.setAmount, while values observed on vm.amountData are
 * forwarded to StepOddsListener.onOddsSelected. Odds given to newInstance are written into the
 * field on first creation with three decimals, and that setText runs through the same text-change
 * path. onResume focuses an empty field and shows the keyboard, then calls vm.emitAmount.
 */
package com.raltalor.android.posts.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.showKeyboard
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentStepOddsBinding
import com.raltalor.android.posts.presentation.AmountViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.support.AndroidSupportInjection
import io.reactivex.functions.Consumer
import javax.inject.Inject

@SuppressLint("SetTextI18n")
class StepOddsFragment : BaseFragment(R.layout.fragment_step_odds) {

    @Inject
    lateinit var vm: AmountViewModel

    private val binding: FragmentStepOddsBinding by viewBinding(FragmentStepOddsBinding::bind)
    private var listener : StepOddsListener? = null

    interface StepOddsListener {
        fun onOddsSelected(odds: Double?)
    }

    private fun saveOdds(odds: Double?) {
        Log.d("StepOddsFragment", "Save odds: ${odds ?: ""}")
        listener?.onOddsSelected(odds)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        binding.stepOddsInput.apply {
            // Focus and keyboard are requested only for an empty field, so a prefilled or restored
            // value is left alone.
            if (text?.length == 0) {
                requestFocus()
                showKeyboard(this@StepOddsFragment)
            }
        }
        vm.emitAmount()
    }

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Odds at or below 0.0009 are reported as no odds
        addDisposable(binding.stepOddsInput.textChanges()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(Consumer<CharSequence> {
                try {
                    // Empty text becomes null. "2.5" parses to 2.5 and is kept. "0.0005" parses,
                    // but 0.0005 - 0.0009 is not above zero, so null is sent.
                    val amount = it.toString().ifEmpty { null }?.toDouble()
                    vm.setAmount(if (amount != null && amount - 0.0009 > 0) amount else null)
                } catch (e: NumberFormatException) {
                    if (it.startsWith('.')) {
                        binding.stepOddsInput.setText("0$it")
                    }
                }
            }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vm.amountData.observe(viewLifecycleOwner, Observer { odds ->
            saveOdds(odds)
        })

        if (savedInstanceState == null) {
            // The key check is needed because newInstance leaves the key out for null odds, and
            // getDouble would return 0.0 for a missing key.
            arguments?.takeIf {
                it.containsKey(StepOddsFragmentFactory.KEY_ODDS)
            }?.let { bundle ->
                val odds = bundle.getDouble(StepOddsFragmentFactory.KEY_ODDS)
                // With three decimals, odds of 1.5 show as 1.500, if formatWithDecimals pads to
                // the given count; the text watcher then parses this into the view model.
                binding.stepOddsInput.setText(odds.formatWithDecimals(3))
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        // A host without StepOddsListener fails at attach time with a RuntimeException.
        if (context is StepOddsListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepOddsFragmentListener")
        }
    }

    /**
     * newInstance writes KEY_ODDS only when odds are not null, which is the presence that
     * onActivityCreated checks for.
     */
    companion object StepOddsFragmentFactory {
        private const val KEY_ODDS = "key_odds"
        fun newInstance(odds: Double?) : StepOddsFragment {
            val fragment = StepOddsFragment()
            val args = Bundle().apply {
                odds?.let {
                    putDouble(KEY_ODDS, it)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
