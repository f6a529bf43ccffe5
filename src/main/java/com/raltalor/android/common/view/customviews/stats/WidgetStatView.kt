/*
 * Shows one labelled value. setStat hides the label when the title is empty. It colours the label
 * blue, or white on dark. The value is red or green when highlighted, by sign, and otherwise
 * follows the dark flag.
 */
package com.raltalor.android.common.view.customviews.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.StatViewBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class WidgetStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val binding = StatViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setStat(title: String, value: String, highlight: Boolean = false, negative: Boolean = false, dark: Boolean = false) {
        // The label is shown again whenever the title is non-empty, so a reused view that was
        // hidden for an earlier empty title comes back.
        if (title.isEmpty()) binding.title.gone()
        else {
            binding.title.text = title
            binding.title.visible()
        }
        binding.value.text = value
        binding.title.setTextColor(if (dark) getColor(android.R.color.white, context) else getColor(R.color.colorBasicBlue, context))
        // A highlight ignores the dark flag: negative gives red and anything else gives green. For
        // example, a yield of -3.2 shown with highlight is red even on dark. Without a highlight
        // the value is white on dark or primary text otherwise.
        val valueColor = when {
            highlight && negative -> R.color.colorBasicRed
            highlight && !negative -> R.color.colorBasicGreen
            else -> if (dark) android.R.color.white else R.color.colorPrimaryText
        }
        binding.value.setTextColor(getColor(valueColor, context))
    }

    companion object
}
