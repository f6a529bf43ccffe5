package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.adapters.RemovableListAdapter
import com.raltalor.android.binding.PopularEventsBinding
import com.raltalor.android.comparator.presentation.model.CSportEventSimplePresentation
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.visible

/**
 * Holder to contain all the information of the Sport Event List to displays the removable adapter
 *
 * @property listener {@link SportEventListener} to be initialized to listen the actions of the holder
 * @property binding {@link PopularEventsBinding} bind to use all the holder views in the init
 * @property events {@link List<CSportEventSimplePresentation>} to keep the reference
 * @property itemWidth for each element inside the holder
 * @property adapter {@link RemovableListAdapter}
 *
 * @param view to be inflated inside the holder
 * @param listener to be send to the initialized adapter
 * @param compact to determine the [padding] inside the holder
 *
 * @see RecyclerView.ViewHolder
 * @see SportEventViewHolder
 **/

class SportEventRowHolder(
    view: View,
    private var listener: SportEventListener? = null,
    private val compact: Boolean = false
): RecyclerView.ViewHolder(view), SportEventViewHolder.SportEventClickListener {

    private val binding = PopularEventsBinding.bind(view)

    /**
     * Each event card is the screen width divided by 2.5. For example, 1080 px gives 432. It is -1
     * when the screen size cannot be read.
     */
    private val itemWidth: Int = binding.root.context.let {
        getScreenSize(it)?.run {x / 2.5f}?.toInt()?: -1
    }

    private var events: List<CSportEventSimplePresentation>? = null

    /**
     * Card clicks come back to this holder and are relayed through onSportEventClicked.
     */
    private val adapter: RemovableListAdapter<SportEventViewHolder, CSportEventSimplePresentation, SportEventViewHolder.SportEventClickListener> =
        RemovableListAdapter(itemWidth, this, { parent, width, listener
            -> SportEventViewHolder(inflate(parent, R.layout.popular_event_row, false), width, listener) },
            { holder: SportEventViewHolder, presentation: CSportEventSimplePresentation
                -> holder.bind(presentation) }
        )

    init {
        // A horizontal LinearLayoutManager is set in code, so the events scroll sideways.
        binding.popularEventsRecycler.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false)

        binding.popularEventsRecycler.adapter = adapter
    }

    override fun onSportEventClicked(event: CSportEventSimplePresentation) {
        listener?.onSportEventClick(event)
    }

    /**
     * With null input only events is cleared. The layout, padding and adapter keep their previous
     * state.
     */
    fun bindEvents(values: List<CSportEventSimplePresentation>?) {
        events = values
        if (values != null) {
            // An empty list hides popularEventsLayout, clears the adapter and tells the listener
            // this holder's adapter position.
            if (values.isEmpty()) {
                gone(binding.popularEventsLayout)
                adapter.clear()
                listener?.onEmpty(adapterPosition)
            } else {
                visible(binding.popularEventsLayout)
                adapter.replaceItems(values)
                // Pixel padding: compact gives 10 on top, otherwise 20. The bottom is always 10.
                if (compact) {
                    binding.popularEventsLayout.setPadding(0,10,0,10)
                } else {
                    binding.popularEventsLayout.setPadding(0,20,0,10)
                }
            }
        }
    }

    interface SportEventListener {
        fun onEmpty(position: Int)
        fun onSportEventClick(event: CSportEventSimplePresentation)
    }

    companion object
}
