/*
 * A filter bar entry whose label and active state come from XML attributes or from code. Being
 * active sets the layout's enabled flag and switches the label between white and the primary text
 * colour.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raltalor.android.R
import com.raltalor.android.binding.FilterBarItemBinding

class WidgetFilterBarItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val binding = FilterBarItemBinding.inflate(LayoutInflater.from(context), this, true)
    var text = ""
        set(value) {
            field = value
            binding.textView.text = value
        }

    /**
     * Both colours are read once here. They must be declared before the init block, because
     * property initializers and init run in declaration order and init calls setActive.
     */
    private val activeTextColor = ContextCompat.getColor(context, android.R.color.white)
    private val inactiveTextColor = ContextCompat.getColor(context, R.color.colorPrimaryText)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WidgetFilterBarItem,
            0,
            0
        )
        try {
            // A missing text attribute becomes an empty string, and the item starts inactive
            // unless the active attribute is set.
            text = typedArray.getText(R.styleable.WidgetFilterBarItem_text)?.toString() ?: ""
            setActive(typedArray.getBoolean(R.styleable.WidgetFilterBarItem_active, false))
        } finally {
            typedArray.recycle()
        }
    }

    fun setActive(active: Boolean) {
        binding.layout.isEnabled = active
        binding.textView.setTextColor(if (active) activeTextColor else inactiveTextColor)
    }
}
