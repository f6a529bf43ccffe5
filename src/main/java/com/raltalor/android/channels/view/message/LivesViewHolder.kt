/*
 * Shows one row holding a lives avatar or a fallback icon above a horizontal strip of stream
 * messages. The parent adapter calls bindLives, which stores the model and shows the avatar or the
 * icon depending on whether the model has a user. It then either pushes the messages into the
 * inner RemovableListAdapter or reports an empty stream to the listener. Inner rows are built by
 * LivesViewHolderFactory and filled by LivesViewHolderBinder. Their owner clicks come back through
 * onOwnerClick, which forwards them as user clicks.
 */
package com.raltalor.android.channels.view.message

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.adapters.RemovableListAdapter
import com.raltalor.android.binding.LivesAvatarBinding
import com.raltalor.android.channels.presentation.model.UserStreamMessagePresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.model.LivesPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class LivesViewHolder(view: View, private val listener: LivesActionListener?) : RecyclerView.ViewHolder(view), StreamMessageViewHolder.OwnerClickListener {
    private val binding = LivesAvatarBinding.bind(view)
    private val adapter: RemovableListAdapter<StreamMessageViewHolder, UserStreamMessagePresentation, StreamMessageViewHolder.OwnerClickListener>
    private var lives: LivesPresentation? = null
    /**
     * True means the next empty bind may call onEmptyStream. It is cleared after reporting and set
     * again once non-empty data binds, so a run of empty binds reports only once.
     */
    private var emptyNotified: Boolean


    init {
        // Each inner item is the screen width divided by 4.7, so 1080 px gives 229 px after
        // truncation; with no screen size the items fill the parent.
        val itemWidth = binding.root.context.getScreenSize()
            ?.let { screen -> (screen.x / 4.7F).toInt() }
            ?: ViewGroup.LayoutParams.MATCH_PARENT

        binding.livesRecycler.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        adapter = RemovableListAdapter(itemWidth, this, LivesViewHolderFactory, LivesViewHolderBinder)
        binding.livesRecycler.adapter = adapter

        // Both avatar handlers read lives at click time, so they act on the latest bind and do
        // nothing before any bind or when the bound lives has no user.
        binding.livesAvatar.setAvatarListener {
            getLives()?.let { livesData -> if (livesData.user != null) listener?.onAvatarClick() }
        }

        binding.livesIconAvatarContainer.setOnClickListener {
            getLives()?.let { livesData ->
                if (livesData.user != null)
                    listener?.onAvatarClick()
            }
        }
        emptyNotified = true
    }

    fun getLives() = lives

    override fun onOwnerClick(id: Int, ownerName: String) {
        listener?.onUserClick(id, ownerName)
    }

    fun bindLives(lives: LivesPresentation?) {
        this.lives = lives
        lives?.let {
            if (it.user != null) {
                binding.livesIcon.gone()
                binding.livesAvatar.loadUrl(it.user?.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                binding.livesAvatarContainer.visible()
            } else {
                binding.livesAvatarContainer.gone()
                binding.livesIcon.visible()
            }
            if (it.data.isEmpty()) {
                if (emptyNotified) {
                    emptyNotified = false
                    listener?.onEmptyStream(adapterPosition, it.user)
                }
            } else {
                @Suppress("UNCHECKED_CAST")
                adapter.replaceItems(it.data as List<UserStreamMessagePresentation>)
                emptyNotified = true
            }
        }
    }

    interface LivesActionListener {
        fun onUserClick(id: Int, username: String)
        fun onAvatarClick()
        fun onEmptyStream(position: Int, user: UserSimplePresentation?)
    }
}
