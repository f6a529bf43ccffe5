/*
 * A text block that can collapse to a few lines and offer a "read more" button. Each call to
 * setTextWithMentions clears the text and hides the button. It then registers a one-shot layout
 * listener, sets the line limit and sets the text with clickable mentions. Once layout runs, the
 * listener shows the button if the text has more lines than the limit and is not expanded.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.raltalor.android.binding.ExpandableTextBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.replaceAllClickableItems
import com.raltalor.android.posts.presentation.model.MentionPresentation

class WidgetExpandableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * When false, a collapsed text is shown with no line limit.
     */
    var expandable = true
    private val binding = ExpandableTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Stops child views from taking focus.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        with(binding.expandableText) {

            text = null
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
        with(binding.expandableButton) {
            visibility = View.GONE
            setOnClickListener(null)
        }
    }

    /**
     * Line limit: expanded shows 3 lines, collapsed and expandable shows 1, and otherwise there is
     * no limit. The listener is added before the text changes so it catches the layout that
     * follows.
     */
    fun setTextWithMentions(s: String, expanded: Boolean, mentions: List<MentionPresentation>) {
        binding.expandableText.text = ""
        binding.expandableButton.gone()
        binding.expandableText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.expandableText.layout?.let {
                    val text = it
                    val lines = text.lineCount
                    if (lines > 0 && !expanded && lines > binding.expandableText.maxLines) {
                        binding.expandableButton.visible()
                    }
                }
                // Removes itself, so each call's listener acts only once.
                binding.expandableText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.expandableText.apply {
            maxLines = if (expanded) EXPANDABLE_EXPANDED_MAX_LINES else if (expandable) EXPANDABLE_MAX_LINES else Int.MAX_VALUE
            text = s.replaceAllClickableItems(context, mentions)
        }
    }

    /**
     * Both the button and the text body trigger the same action. The text listener skips views
     * tagged "link".
     */
    fun setReadMoreClickListener(listener: () -> Unit) {
        binding.expandableButton.setOnClickListener(ReadMoreClickListener(listener))
        binding.expandableText.setOnClickListener(ContentClickListener(listener))
    }

    companion object {
        private const val EXPANDABLE_EXPANDED_MAX_LINES = 3
        private const val EXPANDABLE_MAX_LINES = 1
    }
}
