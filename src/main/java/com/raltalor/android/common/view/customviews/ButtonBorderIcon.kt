/*
 * A bordered button with a title and a chevron icon that switches between two looks: an outlined
 * style showing the title read from XML, and a filled style showing a title the caller supplies.
 * Setting newTitle to null restores the outlined style, and any other value switches to the filled
 * one. Clicks on the inner click view go to listener, which is read at click time, so it can be
 * assigned after construction.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ButtonBorderIconBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable

class ButtonBorderIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var listener: (() -> Unit)? = null
    var newTitle: String? = null
        set(value) {
            field = value

            if (value == null) applyDefaultStyle()
            else applyFilledStyle()
        }
    private var title = ""

    private val binding = ButtonBorderIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonBorderIcon, 0, 0).apply {
            try {
                // Styleable index 0 holds the title, and a missing attribute becomes an empty
                // string rather than null.
                title = getString(0) ?: ""
                applyDefaultStyle()

                binding.bbiClickView.setOnClickListener { listener?.invoke() }
            } finally {
                recycle()
            }
        }
    }

    private fun applyDefaultStyle() {
        binding.bbiTitle.text = title
        binding.bbiTitle.setTextColor(getColor(R.color.colorBasicBlue, context))
        binding.rootFrame.background = getDrawable(R.drawable.rounded_border_background, context)
        binding.bbiIcon.setImageDrawable(getDrawable(R.drawable.chevron_down_small, context))
    }

    private fun applyFilledStyle() {
        binding.bbiTitle.text = newTitle
        binding.bbiTitle.setTextColor(getColor(android.R.color.white, context))
        binding.rootFrame.background = getDrawable(R.drawable.rounded_border_background_filled_blue, context)
        binding.bbiIcon.setImageDrawable(getDrawable(R.drawable.chevron_down_small_white, context))
    }
}
