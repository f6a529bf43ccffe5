/*
 * Edits a free-text pick and relays it to the host. Each text change goes to
 * PickViewModel.selectPick, and each value the view model posts on pickLiveData reaches the host
 * activity through StepPickListener.onPickChanged. The host context must implement
 * StepPickListener, or onAttach throws. An optional pick from newInstance is written into the
 * input only on a fresh start.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.showKeyboard
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentStepPickBinding
import com.raltalor.android.posts.presentation.PickViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.support.AndroidSupportInjection

/**
 * Pick step.
 *
 * Usage:
 *  ```
 *  var fragment = StepPickFragment.newInstance()
 *  ```
 */
class StepPickFragment : BaseFragment(R.layout.fragment_step_pick) {
    private val binding: FragmentStepPickBinding by viewBinding(FragmentStepPickBinding::bind)
    private var listener: StepPickListener? = null
    /**
     * Must be assigned before onActivityCreated builds the view model from it, or the lateinit
     * read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var vm: PickViewModel

    companion object factory {
        private const val PICK_KEY = "pick"

        /**
         * Generates a instance of this fragment.
         * NOTE: Always construct fragments from this pattern.
         *
         * @return StepPickFragment
         */
        fun newInstance(pick: String? = null) = StepPickFragment().apply {
            arguments = Bundle().apply {
                // A null pick leaves the key out, so getString later returns null and the input
                // stays untouched.
                pick?.let { putString(PICK_KEY, it) }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared with the view, so any pick emitted before the view is recreated reaches no host.
        listener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.stepPickInput.apply {
            // A null text makes this comparison false, so focus and keyboard are requested only
            // for a present, empty field.
            if (text?.isEmpty() == true) {
                requestFocus()
                this@StepPickFragment.showKeyboard()
            }
        }
        vm.refresh()
    }

    override fun setupViews() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the listener cleared in onDestroyView when the view is recreated without a new
        // onAttach; the safe cast yields null instead of throwing.
        listener = context as? StepPickListener
        // textChanges emits the current text on subscribe, so skip(1) drops that first value; vm
        // is read only inside the lambda, so it need not exist yet.
        addDisposable(
            binding.stepPickInput
                .textChanges()
                .skip(1)
                .subscribe({ text: CharSequence ->
                    vm.selectPick(text.toString())
                }, { throwable: Throwable ->
                    Log.e("StepPickFragment", throwable.message ?: "")
                })
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // vm must be created before the argument text is set below, because setText triggers the
        // subscription that calls vm.selectPick.
        vm = ViewModelProvider(this, viewModelFactory).get(PickViewModel::class.java)
        vm.pickLiveData.observe(viewLifecycleOwner, Observer {
            this.savePick(it)
        })
        // With saved state the input restores its own text, so the argument is applied only on
        // first creation.
        if (savedInstanceState == null) {
            arguments?.getString(PICK_KEY)?.let { binding.stepPickInput.setText(it) }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is StepPickListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepPickFragmentListener")
        }
    }

    private fun savePick(pick: String?) {
        Log.d("StepPickFragment", "Save pick: ${pick ?: ""}")
        listener?.onPickChanged(pick)
    }

    /**
     * Callback listener interface for messages from this fragment.
     */
    interface StepPickListener {
        fun onPickChanged(pick: String?)
    }
}
