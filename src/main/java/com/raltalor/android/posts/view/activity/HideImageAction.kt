/*
 * When invoked, hides the audio preview and has the view model remove the audio, so both agree.
 */
package com.raltalor.android.posts.view.activity

import com.raltalor.android.binding.CreatePostActivityBinding
import com.raltalor.android.common.view.extensions.gone

internal class HideImageAction(
    private val binding: CreatePostActivityBinding,
    private val activity: CreatePostActivity
) : () -> Unit {

    override fun invoke() {
        binding.audioPreview.gone()
        activity.vm.removeAudio()
    }

}
