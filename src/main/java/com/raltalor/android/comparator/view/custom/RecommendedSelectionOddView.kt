/*
 * Shows one recommended odd with its bookmaker icon and reports taps on it. Assigning data stores
 * the pair and rebinds at once, using the header flag to choose between a highlighted style (green
 * value, best title shown, green footer, flat white body) and a plain style (default text color,
 * best title hidden, blue footer, rounded white top). The flag is read only while binding, so
 * setHeaderVisible must be called before data is assigned for the style to match.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.RecommendedSelectionOddBinding
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.visible

class RecommendedSelectionOddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: RecommendedSelectionOddBinding =
        RecommendedSelectionOddBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The first element is the text shown as the value; the second supplies the icon and the id
     * and name passed to the listener.
     */
    var data: Pair<String, BookPresentation>? = null
        set(value) {
            field = value
            bindData()
        }
    var listener: OnOddSelectedListener? = null
    private var headerVisible: Boolean = false

    init {
        binding.container.setOnClickListener {
            // A tap with no data or no listener does nothing.
            data?.let { listener?.onOddClick(it.second.id, it.second.name) }
        }
    }

    private fun applyStyle() {
        if (headerVisible) {
            binding.value.setTextColor(getColor(R.color.colorBasicGreen, context))
            binding.bestTitle.visible()
            binding.go.background = getDrawable(R.drawable.rounded_bottom_filled_basic_green, context)

            // Drops the rounded drawable used by the plain style so the body becomes a flat white
            // block.
            binding.body.background = null
            binding.body.setBackgroundColor(getColor(android.R.color.white, context))
        } else {
            binding.value.setTextColor(getColor(R.color.colorPrimaryText, context))
            binding.bestTitle.invisible()
            binding.go.background = getDrawable(R.drawable.rounded_bottom_filled_custom_blue, context)

            binding.body.background = getDrawable(R.drawable.rounded_top_filled_white, context)
        }
    }

    private fun bindData() {
        // Assigning null leaves the previous style, text and icon on screen.
        data?.let {
            applyStyle()
            binding.value.text = it.first
            binding.icon.setBettingHouse(it.second)
        }
    }

    fun setHeaderVisible(headerVisible: Boolean) {
        this.headerVisible = headerVisible
    }

    interface OnOddSelectedListener {
        fun onOddClick(bookmakerId: Int, bookmakerName: String)
    }
}
