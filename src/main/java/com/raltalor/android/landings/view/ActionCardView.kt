/*
 * Builds a tappable card from an inflated text block: the constructor sets the title and arrow,
 * and assigning description copies the text straight into the bound view.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.FormTextBlockBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class ActionCardView(
    context: Context,
    hideArrow: Boolean,
    label: CharSequence,
    onClick: ((ActionCardView) -> Unit)?
) : FrameLayout(context) {

    private val binding = FormTextBlockBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The click listener is attached only when the arrow shows, so a card built with hideArrow
        // true never invokes onClick.
        if (hideArrow) binding.arrowIcon.gone() else {
            binding.arrowIcon.visible()
            binding.container.setOnClickListener { onClick?.invoke(this) }
        }
        binding.title.text = label
    }

    var description: String? = null
        set(value) {
            field = value
            binding.description.text = value
        }
}
