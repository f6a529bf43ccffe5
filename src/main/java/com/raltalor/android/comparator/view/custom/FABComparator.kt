/*
 * Draws the comparator's floating button with a small badge that shows how many items it counts.
 * Setting count redraws the badge at once: it is hidden at zero or below, shows the number from 1
 * to 9 and shows "+9" above that.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.ComparatorFabBinding
import com.raltalor.android.common.view.extensions.makeVisibleAndDo

class FABComparator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    companion object
    
    /**
     * The initial 0 is written straight to the backing field, so the setter and the binding
     * declared below are not touched during construction.
     */
    var count: Int = 0
        set(value) {
            field = value
            updateCountBadge()
        }

    private val binding = ComparatorFabBinding.inflate(LayoutInflater.from(context), this, true)

    private fun updateCountBadge() {
        binding.count.makeVisibleAndDo(count > 0) {
            // For example, 4 shows "4", while 12 is capped and shows "+9".
            binding.count.text = if (count <= 9) {
                "$count"
            } else {
                "+9"
            }
        }
    }
}
