/*
 * Wraps an inflated avatar layout in a FrameLayout so callers can set the avatar image from a URI
 * string and react to taps on its container.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.TeamMemberAvatarBinding

class AvatarWidget : FrameLayout {

    private val binding: TeamMemberAvatarBinding

    constructor(context: Context) : super(context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        binding = TeamMemberAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAvatarUri(uri: String?) {
        binding.avatar.setImageURI(uri)
    }

    fun setAvatarListener(listener: () -> Unit) {
        binding.containerLayout.setOnClickListener{ listener() }
    }
}
