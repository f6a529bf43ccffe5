/*
 * Function object that builds the timeline fragment's generated view binding from an already
 * inflated view.
 */
package com.raltalor.android.posts.view.fragment

import android.view.View
import com.raltalor.android.databinding.FragmentTimelineBinding

/**
 * Creates an instance of the binding.
 */
internal object BindTimelineBinding : (View) -> FragmentTimelineBinding {
    override fun invoke(view: View): FragmentTimelineBinding = FragmentTimelineBinding.bind(view)
}
