/*
 * Wraps an inflated follow layout and passes taps on its text view to a callback that can be set
 * at any time.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.WidgetOnlyFollowBinding

class WidgetOnlyFollow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Read on each tap, so it may be set after construction. Every tap passes false, and null
     * makes taps do nothing.
     */
    var clickListener: ((Boolean) -> Unit)? = null

    private val binding: WidgetOnlyFollowBinding =
        WidgetOnlyFollowBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        binding.text.setOnClickListener {
            clickListener?.invoke(false)
        }
    }
}
