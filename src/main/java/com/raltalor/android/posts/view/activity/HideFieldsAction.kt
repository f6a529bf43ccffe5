/*
 * When invoked, hides the image preview and logo warning and has the view model remove the photo,
 * so view and state agree.
 */
package com.raltalor.android.posts.view.activity

import com.raltalor.android.binding.CreatePostActivityBinding
import com.raltalor.android.common.view.extensions.gone

internal class HideFieldsAction(
    private val binding: CreatePostActivityBinding,
    private val activity: CreatePostActivity
) : () -> Unit {

    override fun invoke() {
        binding.imagePreview.gone()
        binding.imageLogoWarning.gone()
        activity.vm.removePhoto()
    }

}
