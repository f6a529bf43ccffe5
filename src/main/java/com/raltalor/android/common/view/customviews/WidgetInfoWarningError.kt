/*
 * Shows a coloured banner with an icon and a message, styled as one of four variants. At
 * construction it inflates the layout, reads the variant and message XML attributes, then applies
 * that variant's container colour, vertical line colour and icon. message can also be assigned
 * from code, and each assignment rewrites the text view at once. setCustomText gives the caller
 * direct access to the same text view for styling beyond plain text.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetInfoWarningErrorBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable

class WidgetInfoWarningError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Declared before init so that the message setter, which runs from init, can already reach the
     * text view; moving it below the init block would leave binding unset during construction.
     */
    private val binding = WidgetInfoWarningErrorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only from the XML attribute at construction, and applyVariantStyle runs only from init,
     * so the look is fixed once the view is built.
     */
    private var variant = VARIANT_INFO
    /**
     * Assigning from code replaces whatever text was last applied, including text set through
     * setCustomText.
     */
    var message = ""
        set(value) {
            field = value
            bindMessage()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.widget_info_warning_error,
            0,
            0
        ).apply {
            try {
                variant = getInt(R.styleable.widget_info_warning_error_variant, VARIANT_INFO)
                message = getString(R.styleable.widget_info_warning_error_message).orEmpty()
            } finally {
                // Recycled in finally so the typed array is released even if reading an attribute
                // throws.
                recycle()
            }
        }
        applyVariantStyle()
    }

    private fun applyVariantStyle() {
        // A variant value outside the four constants matches no branch, so the layout's own
        // colours and icon stay; the message is still bound below.
        when (variant) {
            VARIANT_INFO -> {
                binding.wiweContainer.setBackgroundColor(
                    getColor(R.color.infoBackgroundColor, context)
                )
                binding.wiweVerticalLine.setBackgroundColor(
                    getColor(R.color.infoVerticalLineColor, context)
                )
                binding.wiweIcon.setImageDrawable(getDrawable(R.drawable.ico_advise_blue, context))
            }
            VARIANT_WARNING -> {
                binding.wiweContainer.setBackgroundColor(
                    getColor(R.color.warningBackgroundColor, context)
                )
                binding.wiweVerticalLine.setBackgroundColor(
                    getColor(R.color.warningVerticalLineColor, context)
                )
                binding.wiweIcon.setImageDrawable(
                    getDrawable(
                        R.drawable.ico_advise_yellow,
                        context
                    )
                )
            }
            VARIANT_ERROR -> {
                binding.wiweContainer.setBackgroundColor(
                    getColor(R.color.errorBackgroundColor, context)
                )
                binding.wiweVerticalLine.setBackgroundColor(
                    getColor(R.color.errorVerticalLineColor, context)
                )
                binding.wiweIcon.setImageDrawable(getDrawable(R.drawable.ico_advise_red, context))
            }
            VARIANT_CREATE_COMPETITION -> {
                binding.wiweContainer.setBackgroundColor(
                    getColor(R.color.createCompetitionBackgroundColor, context)
                )
                binding.wiweVerticalLine.setBackgroundColor(
                    getColor(R.color.createCompetitionVerticalLineColor, context)
                )
                binding.wiweIcon.setImageDrawable(
                    getDrawable(
                        R.drawable.ic_ico_trophy_blue,
                        context
                    )
                )
            }
        }
        bindMessage()
    }

    private fun bindMessage() {
        binding.wiweText.text = message
    }

    /**
     * Runs the block with the message TextView as receiver, for example to change its colour or
     * span the text; a later message assignment replaces the text but leaves other settings made
     * here.
     */
    fun setCustomText(body: TextView.() -> Unit) {
        binding.wiweText.body()
    }

    companion object {
        /**
         * These are the integers the variant attribute is read as; 0 is also the default when the
         * attribute is absent.
         */
        const val VARIANT_INFO = 0
        const val VARIANT_WARNING = 1
        const val VARIANT_ERROR = 2
        const val VARIANT_CREATE_COMPETITION = 3
    }
}
