/*
 * Binds one user activity row showing the avatar, verified flag, name, last post time, text
 * preview and flags for image, video, audio and tip content. Clicks on the row and on the avatar
 * both send the bound user's id and username to the listener through showErrorMessage, and the
 * follow button hands off to followUser. The click handlers are set once in init and read the
 * activity field at click time, so they act on whichever item was bound last.
 */
package com.raltalor.android.channels.view.message

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.binding.FeedActivityBinding
import com.raltalor.android.channels.listeners.ChannelErrorView
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.formatLastPostDate
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.posts.presentation.model.UserStreamActivityPresentation

class UserActivityViewHolder(view: View,
                             private val mode: Byte,
                             private val listener: ChannelErrorView?) : RecyclerView.ViewHolder(view) {

    private val binding: FeedActivityBinding = FeedActivityBinding.bind(view)
    /**
     * Null until bindActivity runs; while it is null the click handlers do nothing.
     */
    var activity: UserStreamActivityPresentation? = null
        private set

    init {
        binding.container.setOnClickListener {
            activity?.let {
                listener?.showErrorMessage(it.userId, it.username)
            }
        }

        binding.avatar.setAvatarListener {
            activity?.let {
                listener?.showErrorMessage(it.userId, it.username)
            }
        }
    }

    fun bindActivity(activity: UserStreamActivityPresentation?) {
        // Passing null clears the stored item so clicks stop reaching the listener, but the views
        // keep whatever was bound before.
        this.activity = activity
        activity?.let { item ->
            binding.follow.makeVisibleAndDo(mode == 1.toByte() && !item.isFollower) {
                // The follow condition is mode 1 and the user not already being a follower; the
                // handler passes the button's argument, the user id and the holder's adapter
                // position at click time.
                binding.follow.clickListener = {
                    listener?.followUser(it, item.userId, adapterPosition)
                }
            }

            binding.avatar.loadUrl(item.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.avatar.showVerified = item.verified

            binding.name.text = item.name
            binding.lastPost.text = item.lastPostDate.formatLastPostDate(binding.root.context)
            binding.preview.text = item.textPreview
            binding.postImage.makeVisible(item.hasImage)
            binding.postVideo.makeVisible(item.hasVideo)
            binding.postAudio.makeVisible(item.hasAudio)
            binding.postTip.makeVisible(item.hasTip)
        }
    }

}
