/*
 * Handles the start-time step: the user can't type into the field, and each tap asks the host for
 * a time within a range. The host sends the picked time back through updateStartTime. The chosen
 * date lives in DateViewModel, and each value dateData publishes goes back to the host through
 * onStartTimeSet. The host context must implement OnStepStartTimeFragmentListener, or onAttach
 * throws. vm is lateinit and must be assigned before onActivityCreated and onResume read it.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.throttleFirst
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.posts.presentation.DateViewModel
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date

class StepStartTimeFragment : BaseFragment(R.layout.fragment_step_start_time) {

    /**
     * The host implements this to receive the saved time and to handle requests to pick a new one.
     */
    interface OnStepStartTimeFragmentListener {
        fun onStartTimeSet(date: Date?)
        /**
         * minTime is the earliest time allowed; a null maxTime means there is no upper bound.
         */
        fun onTimeRangeRequested(date: Date?, minTime: Calendar, maxTime: Calendar?)
    }

    private val binding by viewBinding(StepStartTimeBinder)
    private var listener: OnStepStartTimeFragmentListener? = null
    private var isLive: Boolean = false

    lateinit var vm: DateViewModel

    companion object {
        /**
         * start_time is stored only when non-null; a missing key reads back as 0 later and falls
         * back to the default time.
         */
        fun newInstance(startTime: Date?, isLive: Boolean = false): StepStartTimeFragment {
            val fragment = StepStartTimeFragment()
            val args = Bundle()
            if (startTime != null) {
                args.putLong("start_time", startTime.time)
            }
            args.putBoolean("is_live", isLive)

            fragment.arguments = args
            return fragment
        }
    }

    private fun saveStartTime(date: Date?) {
        // A null date is logged as an empty string and still passed to the listener.
        Log.d("StepStartTimeFragment", "Save start time: ${date?.let { formatDate(it) } ?: ""}")

        listener?.onStartTimeSet(date)
    }

    override fun onDestroyView() {
        // Releases the host reference along with the view, so later saves and click requests call
        // nothing.
        listener = null
        super.onDestroyView()
    }

    override fun setupViews() {}

    override fun onResume() {
        super.onResume()

        vm.emitDate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Typing is blocked; clicks ask the listener for a time within the allowed range instead.
        binding.startTimeInput.setKeyListener(null)
        addDisposable(
            binding.startTimeInput.clicks().throttleFirst().subscribe {
                val maxTime: Calendar?
                val minTime: Calendar
                // Live posts get a window from 1 minute to 8 hours ahead; other posts must start
                // at least 15 minutes ahead, with no upper limit.
                if (isLive) {
                    minTime = Calendar.getInstance().apply {
                        add(Calendar.MINUTE, 1)
                    }

                    maxTime = Calendar.getInstance().apply {
                        // Example: at 10:00 a live post allows times from 10:01 to 18:00 (8 * 60 =
                        // 480 minutes).
                        add(Calendar.MINUTE, 8 * 60)
                    }
                } else {
                    minTime = Calendar.getInstance().apply {
                        // Example: at 10:00 a non-live post allows 10:15 or later.
                        add(Calendar.MINUTE, 15)
                    }

                    maxTime = null
                }

                // Passes the date the view model holds now, which may be null, along with the
                // allowed range.
                listener?.onTimeRangeRequested(vm.dateData.value, minTime, maxTime)
            }
        )
    }

    /**
     * Called by the host with the picked time; it updates both the field text and the view model.
     */
    fun updateStartTime(time: Date) {
        binding.startTimeInput.setText(formatDate(time))
        vm.setDate(time)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is tied to the view lifecycle, so it stops forwarding dates once the view
        // is destroyed.
        vm.dateData.observe(viewLifecycleOwner) { saveStartTime(it) }

        // isLive is read on every creation; the other arguments only on first creation, not when
        // state is restored.
        isLive = arguments?.getBoolean("is_live") == true
        if (savedInstanceState == null) {
            arguments?.let { args ->
                val startTime = args.getLong("start_time").takeIf { it > 0 }
                    ?.let { Date(it) } ?: run {
                    Calendar.getInstance().run {
                        // The default matches the earliest time the click range allows; for
                        // example, at 10:00 a non-live post defaults to 10:15.
                        add(Calendar.MINUTE, if (isLive) 1 else 15)
                        time
                    }
                }

                binding.startTimeInput.setText(formatDate(startTime))
                vm.setDate(startTime)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the host check.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        if (context is OnStepStartTimeFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepStartTimeFragmentListener")
        }
    }
}
