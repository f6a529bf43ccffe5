/*
 * A labelled switch row with an optional description line; both texts are read from the
 * WidgetSettingSwitch styleable attributes when the view is inflated. The enable and checked
 * values are written straight into the inner switch. setCheckedChangeListener forwards only
 * changes that happen while the switch is pressed.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.SettingSwitchBinding
import com.raltalor.android.common.view.extensions.makeVisible

class WidgetSettingSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = SettingSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    private var enabled = false
    /**
     * The getter returns the cached flag, not the switch's own isEnabled, so it reads false until
     * enable is first assigned.
     */
    var enable: Boolean
        set(value) {
            enabled = value
            binding.switchView.isEnabled = value
        }
        get() = enabled

    /**
     * The getter reads the switch, so the backing field only records the last assigned value and
     * its initial true is never returned.
     */
    var checked: Boolean = true
        get() = binding.switchView.isChecked
        set(value) {
            field = value
            binding.switchView.isChecked = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.WidgetSettingSwitch, 0, 0).apply {
            try {
                // Indices follow the order of the styleable's attributes: index 1 is the switch
                // label and index 0 the description, and a null or empty description hides that
                // line.
                val text = getString(1)
                val description = getString(0)
                binding.switchView.text = text
                binding.description.text = description
                binding.description.makeVisible(!description.isNullOrEmpty())
            } finally {
                recycle()
            }
        }
    }

    fun setCheckedChangeListener(f: (Boolean) -> Unit) {
        // Only react to changes made by the user, not programmatic ones
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (binding.switchView.isPressed)
                f(isChecked)
        }
    }

    companion object
}
