/*
 * Shows a horizontal strip of user-rank slides under a team avatar and title, and relays slide
 * taps and see-all taps to a UserRankSectionListener. The holder serves as the
 * UserRankClickListener of its own inner RemovableListAdapter, which is built once in init.
 * Callers set avatar, teamName and userId before assigning ranks, because only the ranks setter
 * reads them and redraws the section.
 */
package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.adapters.RemovableListAdapter
import com.raltalor.android.binding.CompetitionBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.presentation.model.UserRankPresentation
import com.raltalor.android.competitions.ranking.adapter2.UserRankSlideViewHolder
import com.raltalor.android.competitions.ranking.adapter2.UserRankSlideViewHolder.UserRankClickListener

class UserRankSectionViewHolder(
    view: View,
    var listener: UserRankSectionListener? = null,
    private val striped:Boolean = false
) : RecyclerView.ViewHolder(view), UserRankClickListener {

    private val binding = CompetitionBinding.bind(view)

    var avatar: ImagePresentation? = null
    var teamName: String? = null
    /**
     * Passed to onMoreClicked by both the see-all button and the avatar; it stays -1 until the
     * caller assigns an id.
     */
    var userId: Long = -1

    var ranks = null as List<UserRankPresentation>?
        set(value) {
            field = value
            // Assigning null only stores it and leaves the section as it was; an empty list hides
            // the content and clears the adapter.
            if (value != null) {
                if (value.isEmpty()) {
                    binding.contentLayout.gone()
                    adapter.clear()
                } else {
                    binding.contentLayout.visible()
                    binding.avatar.loadUrl(avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                    binding.title.text = teamName ?: ""
                    adapter.replaceItems(value)
                    // Striped rows alternate by adapter position: odd positions get a white
                    // background and even ones none. NO_POSITION (-1) gives -1 % 2 == -1, so it
                    // counts as even. setPadding values are pixels.
                    if(striped) {
                        binding.contentLayout.setPadding(0, 10, 0, 10)
                        if (adapterPosition % 2 == 1) {
                            binding.contentLayout.setBackgroundColor(android.R.color.white.getColor(binding.root.context))
                        } else {
                            binding.contentLayout.background = null
                        }
                    }
                    else {
                        binding.contentLayout.setPadding(0, 20, 0, 10)
                    }
                }
            }
        }

    private val adapter: RemovableListAdapter<UserRankSlideViewHolder, UserRankPresentation, UserRankClickListener>

    companion object {}

    init {
        val point = binding.root.context.getScreenSize()
        // Each slide takes a little less than a quarter of the screen width
        val i: Int = point?.let { (it.x / 4.1f).toInt() } ?: -1

        binding.recycler.layoutManager =
            LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        // The adapter gets the slide width, this holder as click listener, a factory that inflates
        // competition_slide_user_row for each slide, and a binder that calls bind on each item.
        adapter = RemovableListAdapter<UserRankSlideViewHolder, UserRankPresentation, UserRankClickListener>(
            i,
            this,
            { parent, viewType, listener ->
                UserRankSlideViewHolder(
                    parent.inflate(R.layout.competition_slide_user_row),
                    viewType,
                    listener
                )
            },
            { holder, item -> holder.bind(item) }
        )

        binding.recycler.adapter = adapter

        binding.seeAll.setOnClickListener {
            listener?.onMoreClicked(userId)
        }

        binding.avatar.setAvatarListener {
            listener?.onMoreClicked(userId)
        }

        userId = -1


    }

    /**
     * Taps from any slide are forwarded unchanged to the section listener, and dropped when none
     * is set.
     */
    override fun onUserRankClicked(user: UserRankPresentation) {
        listener?.onUserRankClicked(user)
    }

    interface UserRankSectionListener {
        fun onUserRankClicked(user: UserRankPresentation)
        fun onMoreClicked(userId: Long)
    }
}
