/*
 * Displays a poll in one of two modes, picked once at construction from a styled attribute: an
 * editable composer or a read-only results view. Assigning pollCreate rebuilds the composer's
 * option rows and its duration label. Assigning pollVisualize fills in the end time, the vote
 * count and the result rows. Each row is a PollOptionView child of pollCreationOptions or
 * pollVisualizationOptions, and row callbacks reach the public CreateListener or VisualizeListener
 * through the mode's internal listener. init creates that internal listener before any row exists,
 * so every row built later can receive it.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.StyleableAttrIds
import com.raltalor.android.binding.WidgetPollBinding
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatToEndsIn
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.model.PollCreatePresentation
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import com.raltalor.android.posts.presentation.model.PollPresentation

class WidgetPoll @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by initListeners during init, so changing it after construction has no effect on
     * which container is shown.
     */
    private var mode: Int = VISUALIZE

    /**
     * Inflated with attachToParent true, so the layout's views become children of this frame.
     */
    private val binding = WidgetPollBinding.inflate(LayoutInflater.from(context), this, true)
    var createListener: CreateListener? = null
    var visualizeListener: VisualizeListener? = null
    /**
     * Only one of the two option listeners is assigned, according to mode. Rows built in the other
     * mode receive null.
     */
    private var optionCreateListener: PollOptionView.PollOptionListener? = null
    private var optionVisualizeListener: PollOptionView.PollVisualizeListener? = null

    /**
     * A null assignment leaves the current rows untouched. The field is stored before binding
     * because bindOptions, addOption and updateDuration read pollCreate's isEdit.
     */
    var pollCreate: PollCreatePresentation? = null
        set(value) {
            field = value
            if (value != null) {
                // An empty list produces two blank rows, the minimum a poll keeps.
                if (value.options.isEmpty()) {
                    resetOptions()
                } else {
                    bindOptions(value.options, value.isEdit)
                }
                updateDuration(value)
            }
        }
    var pollVisualize: PollPresentation? = null
        set(value) {
            field = value
            if (value != null) {
                binding.pollVDuration.text = value.endDate.formatToEndsIn(context)
                // The vote label is filled only when totalVotes is above zero. With zero votes the
                // null branch becomes an empty string.
                binding.pollVotes.text = if (value.totalVotes > 0) {
                    resources.getQuantityString(
                        R.plurals.votes,
                        value.totalVotes,
                        formatCompactNumber(value.totalVotes.toLong())
                    )
                } else {
                    null
                } ?: ""
                bindVisualizeOptions(
                    value.options,
                    value.isFinalized,
                    value.isChecked(),
                    value.totalVotes
                )
            }
        }

    /**
     * Index 0 of the WidgetPoll styleable holds the mode. The default of 1 equals VISUALIZE, and
     * recycle runs in finally even if reading fails.
     */
    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.WidgetPoll, 0, 0)
        try {
            mode = a.getInt(0, 1) // visualize by default
        } finally {
            a.recycle()
        }
        initListeners()
    }

    private fun initListeners() {
        with(binding) {
            // There is no else branch, so any other mode value leaves both containers as the
            // layout declares them and creates no listener.
            when (mode) {
                COMPOSE -> {
                    // creation mode
                    pollVisualization.gone()
                    pollCreation.visible()
                    // Receives the binding and this widget so it can count rows and call
                    // removeOption and addOption.
                    optionCreateListener = PollOptionListener(this, this@WidgetPoll)
                    pollDeleteContainer.setOnClickListener {
                        createListener?.onAddOptionClick()
                    }
                }
                VISUALIZE -> {
                    // visualization mode
                    pollCreation.gone()
                    pollFrame.background = null
                    pollVisualization.visible()
                    optionVisualizeListener = object : PollOptionView.PollVisualizeListener {
                        override fun onVisualize(option: PollOptionPresentation, position: Int) {
                            // Votes are forwarded only while the poll is neither checked nor
                            // finalized. Because of the comparison with false, a null
                            // pollVisualize also blocks forwarding.
                            if (pollVisualize?.isChecked() == false && pollVisualize?.isFinalized == false)
                                visualizeListener?.onOptionVisualized(option, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * A unit is included only when it is above zero. For example, days 0, hours 4 and minutes 20
     * give a leading space, which trim removes. When all three are zero, the set_poll_duration
     * prompt is shown instead.
     */
    private fun updateDuration(poll: PollCreatePresentation) {
        // Ex: 2 days 4 hours 20 mins.
        val days = poll.days.takeIf { it > 0 }?.let {
            resources.getQuantityString(R.plurals.days, it, it)
        } ?: ""
        val hours = poll.hours.takeIf { it > 0 }?.let {
            resources.getQuantityString(R.plurals.hours, it, it)
        } ?: ""
        val minutes = poll.minutes.takeIf { it > 0 }?.let {
            resources.getQuantityString(R.plurals.minutes, it, it)
        } ?: ""
        binding.pollDuration.text =
            if (minutes.isNotEmpty() || days.isNotEmpty() || hours.isNotEmpty())
                "$days $hours $minutes".trim()
            else resources.getString(R.string.set_poll_duration)
        // The duration click is wired only when pollCreate is not being edited.
        pollCreate?.apply {
            if (!isEdit)
                binding.pollDurationContainer.setOnClickListener {
                    createListener?.onDurationClick()
                }
        }
    }

    /**
     * Builds rows with indices 0 and 1, and only the second shows the add control. Both rows get
     * optionCreateListener whatever the value of isEdit.
     */
    private fun resetOptions() {
        binding.pollCreationOptions.removeAllViews()
        val margins = dpToPx(8, context)
        (1..2).forEach {
            val v = PollOptionView(context, it - 1, COMPOSE)
            v.showAddOptionView = it == 2
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, margins, 0, 0)
            }
            v.layoutParams = lp
            v.createListener = optionCreateListener
            binding.pollCreationOptions.addView(v)
        }
    }

    private fun bindOptions(options: List<String>, isEdit: Boolean) {
        binding.pollCreationOptions.removeAllViews()
        val margins = dpToPx(8, context)
        options.indices.forEach {
            val v = PollOptionView(context, it, COMPOSE)
            // With n options, only the last row can show controls: add when n is at least 2,
            // remove when n is above 2. For example, 3 options give row 2 both controls while rows
            // 0 and 1 show none.
            v.showAddOptionView = it == options.lastIndex && options.size >= 2 // Only add is select in the last option.
            v.showRemoveOptionView =
                it == options.lastIndex && options.size > 2 // Remove is not available in the 1st and 2nd options.
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, margins, 0, 0)
            }
            v.layoutParams = lp
            v.caption = options[it]
            // Listener attachment follows pollCreate's isEdit. The isEdit parameter is only passed
            // on to addOption.
            pollCreate?.apply {
                if (!this.isEdit)
                    v.createListener = optionCreateListener
            }
            binding.pollCreationOptions.addView(v)
        }
        // The setter sends only non-empty lists here, so this case is exactly one option:
        // addOption(0, ...) appends row 1.
        if (options.size < 2) {
            addOption(options.lastIndex, isEdit)
        }
    }

    private fun bindVisualizeOptions(
        options: List<PollOptionPresentation>,
        finalized: Boolean,
        checked: Boolean,
        totalVotes: Int
    ) {
        // All rows are rebuilt on every call, so previous result rows never linger.
        binding.pollVisualizationOptions.removeAllViews()
        val margins = dpToPx(8, context)
        options.indices.forEach {
            val v = PollOptionView(context, it, VISUALIZE)
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, margins, 0, 0)
            }
            v.layoutParams = lp
            v.show(options[it], finalized, checked, totalVotes)
            v.visualizeListener = optionVisualizeListener
            binding.pollVisualizationOptions.addView(v)
        }
    }

    /**
     * Before the row at index is removed, the row just before it gets the add control, and the
     * remove control only if its index is at least 2. For example, with rows 0 to 3, removing 3
     * leaves row 2 showing both controls.
     */
    internal fun removeOption(index: Int) {
        val currentIndex = index - 1
        val v = binding.pollCreationOptions.getChildAt(currentIndex) as? PollOptionView
        v?.apply {
            showAddOptionView = true
            showRemoveOptionView = currentIndex >= 2
            // the first two records must stay.
        }
        binding.pollCreationOptions.removeViewAt(index)
    }

    internal fun addOption(position: Int, isEdit: Boolean) {
        // The current row at position loses both controls. The new row is appended at the end of
        // the container with index position + 1, so callers pass the current last index.
        val v = binding.pollCreationOptions.getChildAt(position) as? PollOptionView
        v?.apply {
            showAddOptionView = false
            showRemoveOptionView = false
        }
        val newIndex = position + 1
        val margins = dpToPx(8, context)
        val newOption = PollOptionView(context, newIndex, COMPOSE)
        // For example, newIndex 3 (the fourth row) still shows add, while newIndex 4 (the fifth)
        // does not. Remove appears from the third row on.
        newOption.showAddOptionView = newIndex + 1 < POLL_OPTIONS_MAX // max 5
        newOption.showRemoveOptionView = newIndex + 1 > 2
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, margins, 0, 0)
        }
        newOption.layoutParams = lp
        pollCreate?.apply {
            if (!this.isEdit)
                newOption.createListener = optionCreateListener
        }
        binding.pollCreationOptions.addView(newOption)
    }

    /**
     * Connects PollOptionView row events to the widget's row editing and to the host's
     * CreateListener.
     */
    private class PollOptionListener(
        private val binding: WidgetPollBinding,
        private val poll: WidgetPoll,
    ) : PollOptionView.PollOptionListener {

        override fun onEditOption(position: Int) {
            poll.createListener?.onOptionEdited(position)
        }

        override fun onRemoveOption(position: Int) {
            // Only rows from index 2 up to childCount - 1 can be removed, and only while more than
            // two rows exist. With 3 rows, position 2 is the only valid one. The host is notified
            // after the view is removed.
            if (binding.pollCreationOptions.childCount > 2 &&
                position > 1 && position < binding.pollCreationOptions.childCount
            ) {
                poll.removeOption(position)
                poll.createListener?.onOptionRemoved(position)
            }
        }

        override fun onAddOption() {
            // Inside the with block, this is the child count. A new row goes after the last one
            // until the count reaches POLL_OPTIONS_MAX, so with 5 rows nothing happens.
            with(binding.pollCreationOptions.childCount) {
                if (this < POLL_OPTIONS_MAX)
                    poll.addOption(this - 1, false)
            }
        }
    }

    /**
     * Implemented by the host to react to composer actions. Positions are row indices.
     */
    interface CreateListener {
        fun onAddOptionClick()
        fun onDurationClick()
        fun onOptionEdited(position: Int)
        fun onOptionRemoved(position: Int)
    }

    interface VisualizeListener {
        fun onOptionVisualized(option: PollOptionPresentation, position: Int)
    }

    companion object {
        /**
         * Caps the composer rows in onAddOption and limits when a new row shows the add control.
         */
        private const val POLL_OPTIONS_MAX = 5 // minimum is 2

        /**
         * Mode values, also passed to each PollOptionView. VISUALIZE equals the attribute default
         * of 1.
         */
        private const val COMPOSE = 0
        private const val VISUALIZE = 1
    }
}
