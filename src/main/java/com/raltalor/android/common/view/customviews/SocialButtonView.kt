/*
 * A button frame showing a logo and a title, both read once from XML attributes in init; nothing
 * changes them afterwards.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.SocialButtonViewBinding
import com.raltalor.android.common.view.extensions.getDrawable

class SocialButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = SocialButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposes the inner binding.sbvParent layout rather than this FrameLayout.
     */
    val container: LinearLayout
        get() = binding.sbvParent

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SocialButtonView, 0, 0).apply {
            try {
                // Index 0 holds the logo resource id and index 1 the title; a missing logo gives
                // resource id 0, which is passed straight to getDrawable.
                val logo = getDrawable(getResourceId(0, 0), context)

                val text = getString(1)

                binding.sbvLogo.setImageDrawable(logo)
                binding.sbvTitle.text = text
            } finally {
                recycle()
            }
        }
    }
}
