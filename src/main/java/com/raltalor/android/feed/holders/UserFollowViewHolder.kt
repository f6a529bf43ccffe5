/*
 * Displays a user slide with avatar, verified badge, names and an optional follow control. Taps,
 * follow toggles and close presses go to a UserActionListener. Listeners are set once in init and
 * read the user field at event time, so they act on the last bound user. bind refills every view
 * and uses defaults when the user is null.
 */
package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.SlideGenericUserBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeInvisible
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class UserFollowViewHolder(view: View, width: Int, listener: UserActionListener, private val showFollow: Boolean) : RecyclerView.ViewHolder(view) {

    private val binding = SlideGenericUserBinding.bind(view)

    /**
     * Returns the user associated with this view holder.
     */
    var user: UserSimplePresentation? = null

    init {
        binding.slideRoot.layoutParams.width = width
        binding.slideRoot.requestLayout()

        binding.slideClick.setOnClickListener {
            user?.let { listener.onUserClicked(it) }
        }

        // The close button reports the adapter position, not the user, so the listener has to
        // resolve the item from its own list.
        binding.slideClose.setOnClickListener { listener.onStatsClicked(adapterPosition)  }

        binding.slideAvatar.setAvatarListener {
            user?.let { listener.onUserClicked(it) }
        }

        // The follow control supplies the new following state, which is forwarded together with
        // the bound user's id; with no user bound nothing is sent.
        binding.slideFollow.clickListener = { following ->
            user?.let { listener.onFollowToggled(following, it.id) }
        }
    }

    /**
     * Binds a [UserSimplePresentation] to the view holder.
     */
    fun bind(user: UserSimplePresentation?) {
        this.user = user
        binding.slideAvatar.loadUrl(user?.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        // showFollow is fixed per holder. When it is false the control is removed from layout.
        // When it is true, makeInvisible is passed the user's following flag, or true when no user
        // is bound.
        if(showFollow) {
            binding.slideFollow.makeInvisible(user?.following ?: true)
        } else {
            binding.slideFollow.gone()
        }
        binding.slideAvatar.showVerified = user?.verified ?: false
        binding.slideFullName.text = user?.fullName ?: ""
        binding.slideUserName.text =
            user?.let { binding.root.resources.getString(R.string.username_at, it.username) } ?: ""
    }

    /**
     * Interface for handling user actions.
     */
    interface UserActionListener {
        fun onUserClicked(user: UserSimplePresentation)
        fun onFollowToggled(following: Boolean, userId: Int)
        fun onStatsClicked(position: Int)
    }
}
