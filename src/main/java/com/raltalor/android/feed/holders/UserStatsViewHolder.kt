/*
 * Shows a user row with stats and a follow control through a search-user view, and relays profile
 * opens and follow actions to a FollowActionListener. Handlers read the user field at event time,
 * so they use the last bound user. They do nothing if no user is bound or no listener exists.
 */
package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.SearchUserBinding
import com.raltalor.android.user.follow.FollowActionListener
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.presentation.model.UserSimpleWithStatsPresentation

class UserStatsViewHolder(view: View, private val followListener: FollowActionListener?) :
    RecyclerView.ViewHolder(view){

    private val binding = SearchUserBinding.bind(view)

    var user: UserSimplePresentation? = null

    init {
        binding.searchUserRow.setOnClickListener {
            user?.let { followListener?.openUserProfile(it) }
        }

        binding.searchUser.listenerProfile = { _ ->
            user?.let { followListener?.openUserProfile(it) }
        }

        // The view's own position argument is passed on together with this holder's adapter
        // position.
        binding.searchUser.listenerFollow = { following, position, _ ->
            followListener?.followUser(following, position, adapterPosition)
        }
    }

    /**
     * Binds a [UserSimplePresentation] to the view holder.
     */
    fun bind(user: UserSimplePresentation?) {
        this.user = user
        user?.let {
            binding.searchUser.data =
                UserSimpleWithStatsPresentation(
                    it,
                    it.stats,
                    it.following,
                    null
                )
        }
    }

}
