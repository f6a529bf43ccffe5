/*
 * Drives a mixed timeline of posts, user slides, lives rows, ad rows and recommended tips from one
 * list of TimelinePresentation items. getItemViewType maps each item to a view type, which is a
 * layout resource id except for user slides, whose slideType is used as the type itself.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts both holder and item
 * back by that same type. Mutators keep the list and the RecyclerView in step with targeted notify
 * calls and ignore out-of-range positions, while the bookmark flag and maxSlideHeight are only
 * read when post holders are created.
 */
package com.raltalor.android.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.R
import com.raltalor.android.ads.viewholder.SmartAdsViewHolder
import com.raltalor.android.channels.view.message.LivesViewHolder
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.comparator.presentation.model.FeaturedTipPresentation
import com.raltalor.android.feed.holders.UserListHolder
import com.raltalor.android.posts.presentation.contract.PostActionsListener
import com.raltalor.android.posts.presentation.model.AdsInTimelinePresentation
import com.raltalor.android.posts.presentation.model.LivesPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.RecommendedTipsPresentation
import com.raltalor.android.posts.presentation.model.TimelinePresentation
import com.raltalor.android.posts.presentation.model.TimelineUsersSlidePresentation
import com.raltalor.android.posts.view.holder.PostViewHolder
import com.raltalor.android.comparator.holders.FeaturedTipsViewHolder

class TimelineAdapter(
    private var presenter: PostActionsListener?,
    private val livesListener: LivesViewHolder.LivesActionListener,
    private val recommendedTipsListener: FeaturedTipsViewHolder.TipsListener,
    private val genericUsersListener: UserListHolder.UserListListener,
    private val adsType: SmartAdsType?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<TimelinePresentation>()
    private var enabled = true
    /**
     * Default 600; like enabled, it is read only in onCreateViewHolder, so a change reaches only
     * post holders created afterwards.
     */
    private var maxSlideHeight = 600

    fun appendItems(data: List<TimelinePresentation>) {
        // The new range starts at the old size: 10 items plus 5 new notifies an insertion at 10
        // with count 5.
        val positionStart = items.size
        items.addAll(data)
        notifyItemRangeInserted(positionStart, data.size)
    }

    fun insertPost(post: PostPresentation?) {
        if (post == null) return
        // A new post goes before the first existing post, so it leads the post section but stays
        // below leading rows: [lives, slide, post A] becomes [lives, slide, new, A]; with no post
        // yet it is appended.
        var timelineIndex = items.indexOfFirst { it is PostPresentation }
        if (timelineIndex == -1) {
            items.add(post)
            notifyItemInserted(items.lastIndex)
        } else {
            items.add(timelineIndex, post)
            notifyItemInserted(timelineIndex)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun insertItemAt(post: TimelinePresentation, position: Int) {
        if (position > -1) {
            // An empty list accepts only position 0; otherwise the position must be an existing
            // index, so a position equal to the size is ignored, as is any negative one.
            if (items.isEmpty() && position == 0) {
                items.add(position, post)
                notifyItemInserted(position)
            } else {
                if (items.lastIndex >= position) {
                    items.add(position, post)
                    notifyItemInserted(position)
                }
            }
        }
    }

    /**
     * Where the empty [slideType] users slide stands now: rows above it may have gone (an empty
     * lives row) since [position] was read at its binding.
     */
    fun slidePosition(slideType: Int, position: Int) = items.indexOfFirst {
        // indexOfFirst gives -1 when no empty slide of that type remains, and then the caller's
        // position is returned instead.
        it is TimelineUsersSlidePresentation && it.slideType == slideType && it.data.isEmpty()
    }.takeIf { it > -1 } ?: position

    fun removeItemAt(position: Int) {
        // Out-of-range positions are ignored without any notify call.
        if (items.isNotEmpty() && position >= 0 && items.lastIndex >= position) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setMaxSlideHeight(maxSlideHeight: Int) {
        this.maxSlideHeight = maxSlideHeight
    }

    fun addItems(data: List<TimelinePresentation>) {
        // Unlike appendItems, this refreshes the whole list rather than notifying only the
        // inserted range.
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setItemAt(post: TimelinePresentation, position: Int) {
        if (items.isNotEmpty() && position >= 0 && items.lastIndex >= position) {
            items[position] = post
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // As an expression without an else branch, this when must cover every TimelinePresentation
        // subtype, so a new subtype needs a case here plus matching branches when creating and
        // binding holders.
        return when (val item = items[position]) {
            is PostPresentation -> R.layout.publication_post
            is TimelineUsersSlidePresentation -> item.slideType
            is LivesPresentation -> R.layout.channels_publication_lives
            is AdsInTimelinePresentation -> R.layout.publication_ads_row
            is RecommendedTipsPresentation -> R.layout.comparator_publication_recommended_tips
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type, which came from getItemViewType, so each cast
        // below matches the holder that onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            R.layout.publication_post -> (holder as PostViewHolder).bindPost(items[position] as PostPresentation)

            R.layout.channels_publication_lives -> (holder as LivesViewHolder).bindLives(
                items[position] as LivesPresentation
            )

            R.layout.publication_ads_row -> (holder as SmartAdsViewHolder).bindAds(
                (items[position] as AdsInTimelinePresentation).adsType
            )

            R.layout.comparator_publication_recommended_tips -> (holder as FeaturedTipsViewHolder).setTips(
                (items[position] as RecommendedTipsPresentation).data as List<FeaturedTipPresentation>
            )

            // any other view type is a users slide type
            else -> {
                val slide = items[position] as TimelineUsersSlidePresentation
                (holder as UserListHolder).bindUsers(slide.data, slide.slideType, slide.showSeeAll)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type not listed below falls to the else branch and gets a PostViewHolder,
        // inflating the view type as a layout.
        return when (viewType) {
            // slide types of TimelineUsersSlidePresentation share the generic users holder
            0, 1, 2, 3, 4, 5, 8 -> UserListHolder(
                parent.inflate(R.layout.publication_slide_generic_users),
                genericUsersListener,
                false,
                2.8f
            )

            R.layout.channels_publication_lives -> LivesViewHolder(
                parent.inflate(viewType),
                livesListener
            )

            R.layout.comparator_publication_recommended_tips -> FeaturedTipsViewHolder(
                parent.inflate(viewType),
                recommendedTipsListener
            )

            R.layout.publication_ads_row -> SmartAdsViewHolder(parent.inflate(viewType))

            else -> PostViewHolder(
                parent.inflate(viewType),
                showBookmarks = enabled,
                timeOffsetSeconds = maxSlideHeight,
                smartAdsType = adsType,
                listener = presenter
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Post holders release their media when their view is recycled; other holders are left as
        // they are.
        if (holder is PostViewHolder) holder.releaseMedia()
    }
}
