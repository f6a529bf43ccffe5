/*
 * Shows a user's avatar, full name and formatted username in a search row, and reports row taps to
 * a UserClickListener. The tap handler reads user at tap time, so it targets the latest bind.
 */
package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.SearchUserRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class UserViewHolder(view: View, private var listener: UserClickListener?) :
    RecyclerView.ViewHolder(view) {

    private val binding = SearchUserRowBinding.bind(view)

    /**
     * Returns the user associated with this view holder.
     */
    var user: UserSimplePresentation? = null

    init {
        binding.searchUserRow.setOnClickListener {
            user?.let { listener?.onUserClicked(it) }
        }
    }

    /**
     * Binds a [UserSimplePresentation] to the view holder.
     */
    fun bind(user: UserSimplePresentation?) {
        this.user = user
        // On null only the stored user is cleared; the avatar and texts keep what they showed
        // before, and taps are ignored.
        user?.let {
            binding.userAvatar.loadUrl(it.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.userFullName.text = it.fullName
            // The username is inserted into the username_at string resource rather than shown as
            // is.
            binding.userUsername.text =
                binding.root.resources.getString(R.string.username_at, it.username)
        }
    }

    /**
     * Interface for handling user clicks.
     */
    interface UserClickListener {

        /**
         * Called when a user has been clicked.
         */
        fun onUserClicked(user: UserSimplePresentation)
    }
}
