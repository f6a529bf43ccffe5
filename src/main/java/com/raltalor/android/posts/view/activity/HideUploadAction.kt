/*
 * When invoked, hides the video preview and has the view model remove the video, so both agree.
 */
package com.raltalor.android.posts.view.activity

import com.raltalor.android.binding.CreatePostActivityBinding
import com.raltalor.android.common.view.extensions.gone

internal class HideUploadAction(
    private val binding: CreatePostActivityBinding,
    private val activity: CreatePostActivity
) : () -> Unit {

    override fun invoke() {
        binding.videoPreview.gone()
        activity.vm.removeVideo()
    }
}
