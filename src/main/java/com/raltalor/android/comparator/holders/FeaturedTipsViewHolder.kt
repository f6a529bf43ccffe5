/*
 * Shows a horizontally snapping carousel of featured tips inside one row of a parent list, with a
 * background image that follows the snapped page. setTips refills the inner adapter, then either
 * collapses the row to zero size or restores it and loads the first tip's background. The snap
 * listener calls loadBackground as pages settle. Both paths read the stored tips, so no background
 * appears before setTips has run. Clicks from child rows arrive through RecommendedTipListener and
 * are passed on unchanged to the optional TipsListener, along with the view-more click.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.raltalor.android.R
import com.raltalor.android.adapters.SimpleListAdapter
import com.raltalor.android.binding.PrtBinding
import com.raltalor.android.comparator.presentation.model.FeaturedTipPresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.customviews.PageIndicatorDecoration
import com.raltalor.android.common.view.customviews.recyclerview.PositionListener
import com.raltalor.android.common.view.customviews.recyclerview.SnapPositionListener
import com.raltalor.android.common.view.customviews.recyclerview.attachSnapHelperWithListener
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.visible

class FeaturedTipsViewHolder(
    view: View,
    private val listener: TipsListener? = null
) : RecyclerView.ViewHolder(view), RecommendedTipViewHolder.RecommendedTipListener {

    /**
     * Bound once to the row view; every child view this holder touches comes from it.
     */
    private val binding = PrtBinding.bind(view)

    /**
     * The odd and event callbacks mirror RecommendedTipListener, so clicks pass straight through.
     * onEmptyStateChanged receives this holder's adapter position.
     */
    interface TipsListener {
        fun onOddClick(position: Int, bookName: String, eventTitle: String, competitionName: String?)
        fun onEventClick(eventId: Long, eventTitle: String, competitionName: String?)
        fun onMoreClick()
        fun onEmptyStateChanged(position: Int)
    }

    /**
     * Last list given to setTips, which loadBackground indexes by page. Null means no background
     * update happens.
     */
    private var tips: List<FeaturedTipPresentation>? = null

    // Tracks whether tips were shown, so the switch to the empty state is reported only once
    private var hasTips: Boolean = false
    /**
     * Each child row is inflated from comparator_recommended_tip_row with this holder as its
     * listener, then filled by calling its bind with the item.
     */
    private val adapter = SimpleListAdapter<RecommendedTipViewHolder, FeaturedTipPresentation, Unit>(Unit,
        { parent, _ ->
            RecommendedTipViewHolder(parent.inflate(R.layout.comparator_recommended_tip_row), this)
        }) { holder, item ->
        holder.bind(item)
    }

    init {
        binding.apply {
            prtRecycler.layoutManager = LinearLayoutManager(prtRecycler.context, RecyclerView.HORIZONTAL, false)
            // Every position the snap listener reports reloads the background from tips.
            prtRecycler.attachSnapHelperWithListener(LinearSnapHelper(), SnapPositionListener.SnapNotifyBehavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : PositionListener {
                override fun onPositionSelected(position: Int) {
                    loadBackground(position)
                }
            })
            prtRecycler.addItemDecoration(PageIndicatorDecoration())

            prtRecycler.adapter = adapter
            prtViewMore.setOnClickListener { listener?.onMoreClick() }
        }

        // Starts true, so the first empty list passed to setTips also reports onEmptyStateChanged.
        hasTips = true
    }

    override fun onOddClick(position: Int, bookName: String, eventTitle: String, competitionName: String?) {
        listener?.onOddClick(position, bookName, eventTitle, competitionName)
    }

    override fun onEventClick(eventId: Long, eventTitle: String, competitionName: String?) {
        listener?.onEventClick(eventId, eventTitle, competitionName)
    }

    /**
     * getOrNull keeps an out-of-range page, such as 5 with three tips, from throwing. A missing
     * tip, team, background or URL passes null to setImageURI.
     */
    fun loadBackground(position: Int) =
            tips?.let {
                binding.prtBackground.setImageURI(
                        it.getOrNull(position)?.sportEvent?.homeTeam?.background?.getUrl(ImagePresentation.Size.PREVIEW))
            }

    /**
     * A null list only clears the stored tips and leaves the adapter and visibility as they were.
     * An empty list hides the row and gives it 0x0 layout params so the parent list leaves no gap.
     * A non-empty list restores MATCH_PARENT by WRAP_CONTENT.
     */
    fun setTips(tips: List<FeaturedTipPresentation>?) {
        this.tips = tips
        tips?.let {
            adapter.clear()

            if (it.isEmpty()) {
                itemView.gone()
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                if (hasTips) {
                    hasTips = false
                    // Reported only on the change from shown to empty, so two empty lists in a row
                    // report once.
                    listener?.onEmptyStateChanged(adapterPosition)
                }
            } else {
                itemView.visible()
                itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                adapter.addItems(it)
                // Shows the first tip's background at once, without waiting for a snap event.
                loadBackground(0)
                hasTips = true
            }
        }

    }

}
