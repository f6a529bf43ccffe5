/*
 * Holds a single text view, and setting text stores the value and shows it in that view.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.WidgetFloatingTextBinding

class WidgetFloatingText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetFloatingTextBinding.inflate(LayoutInflater.from(context), this, true)

    var text = ""
        set(value) {
            field = value
            binding.info.text = value
        }
}
