/*
 * A row with a checkbox and a text label that reports each change of its checked state to a
 * callback, unless it is read-only.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.FormCheckBlockBinding

class CheckableLabelView @JvmOverloads constructor(
    context: Context,
    readOnly: Boolean,
    label: CharSequence,
    value: Boolean,
    checkedListener: (Boolean) -> Unit
) : FrameLayout(context) {
    private val binding = FormCheckBlockBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // In read-only mode both the row and the box ignore taps and no listeners are set, so the
        // initial value can't change.
        binding.root.isClickable = !readOnly
        binding.checkBox.isClickable = !readOnly
        binding.description.text = label

        binding.checkBox.isChecked = value

        if (!readOnly) {
            // A tap on the row flips the box by hand before notifying, whereas a direct tap on the
            // box has already toggled it, so that listener only reports the current state.
            binding.root.setOnClickListener {
                binding.checkBox.isChecked = !binding.checkBox.isChecked
                checkedListener.invoke(binding.checkBox.isChecked)
            }
            binding.checkBox.setOnClickListener {
                checkedListener.invoke(binding.checkBox.isChecked)
            }
        }
    }
}
