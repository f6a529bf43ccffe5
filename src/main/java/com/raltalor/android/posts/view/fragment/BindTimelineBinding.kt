package com.raltalor.android.posts.view.fragment

import android.view.View
import com.raltalor.android.binding.TimelineBinding

/**
 * Creates an instance of the binding.
 */
internal object BindTimelineBinding : (View) -> TimelineBinding {
    /**
     * Binds an already inflated view; nothing is inflated here.
     */
    override fun invoke(view: View): TimelineBinding = TimelineBinding.bind(view)
}
