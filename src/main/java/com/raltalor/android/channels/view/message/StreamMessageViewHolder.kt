/*
 * Displays one stream message as a fixed-width cell with the owner's avatar, username and a type
 * icon. The width comes from the constructor and is applied once to the root layout. Clicks on the
 * cell or on the avatar report the bound message's owner id and username to OwnerClickListener.
 * Both handlers read the stored message at click time, so clicks are ignored until bindMessage has
 * stored a non-null message.
 */
package com.raltalor.android.channels.view.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.UserStreamBinding
import com.raltalor.android.channels.presentation.model.UserStreamMessagePresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class StreamMessageViewHolder(view: View, width: Int, private val listener: OwnerClickListener) : RecyclerView.ViewHolder(view) {
    private val binding = UserStreamBinding.bind(view)
    private var message: UserStreamMessagePresentation? = null

    init {
        val root = binding.rootLayout
        root.layoutParams.width = width
        root.requestLayout()
        root.setOnClickListener { getMessage()?.let { listener.onOwnerClick(it.owner.id, it.owner.username) } }
        binding.userStreamAvatar.setAvatarListener { getMessage()?.let { listener.onOwnerClick(it.owner.id, it.owner.username) } }
    }

    fun getMessage() = message

    fun bindMessage(message: UserStreamMessagePresentation?) {
        this.message = message
        // A null message still resets the cell: the avatar gets a null URL and the username
        // becomes empty.
        binding.userStreamAvatar.loadUrl(message?.owner?.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.PREVIEW))
        binding.userStreamUsername.text = message?.owner?.username ?: ""

        val icon = binding.userStreamIcon
        val context = binding.root.context
        // The icon follows a fixed priority: image first, then video (the audio icon when
        // audioOnly, the play icon otherwise), then tip. A message with none of these, or a null
        // message, hides the icon, and a message with both an image and a video shows the picture
        // icon.
        if (message != null) {
            if (message.image != null) {
                icon.setImageDrawable(R.drawable.ico_live_picture.getDrawable(context))
                icon.visible()
            } else if (message.video != null) {
                if (message.video!!.audioOnly)
                    icon.setImageDrawable(R.drawable.ico_live_audio.getDrawable(context))
                else
                    icon.setImageDrawable(R.drawable.ico_live_play.getDrawable(context))
                icon.visible()
            } else if (message.tip != null) {
                icon.setImageDrawable(R.drawable.ico_live_tip.getDrawable(context))
                icon.visible()
            } else {
                icon.gone()
            }
        } else {
            icon.gone()
        }
    }

    interface OwnerClickListener {
        fun onOwnerClick(id: Int, ownerName: String)
    }
}
