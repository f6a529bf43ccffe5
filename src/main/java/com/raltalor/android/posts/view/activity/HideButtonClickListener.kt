/*
 * On click, hides the tracker view and has the view model drop the tracker, keeping the screen and
 * state in step.
 */
package com.raltalor.android.posts.view.activity

import android.view.View
import com.raltalor.android.binding.CreatePostActivityBinding
import com.raltalor.android.common.view.extensions.gone

internal class HideButtonClickListener(
    private val binding: CreatePostActivityBinding,
    private val activity: CreatePostActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.tracker.gone()
        activity.vm.removeTracker()
    }
}
