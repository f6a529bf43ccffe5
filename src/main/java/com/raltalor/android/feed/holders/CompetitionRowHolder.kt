package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.adapters.RemovableListAdapter
import com.raltalor.android.binding.PopularCompetitionsBinding
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation

/**
 * Holder to contain all the information of the Competition List to displays the removable adapter
 *
 * @property listener {@link CompetitionListener} to be initialized to listen the actions of the holder
 * @property binding {@link PopularCompetitionsBinding} bind to use all the holder views in the init
 * @property competitions {@link List<CompetitionPresentation>} to keep the reference
 * @property itemWidth for each element inside the holder
 * @property adapter {@link RemovableListAdapter}
 *
 * @param view to be inflated inside the holder
 * @param listener to be send to the initialized adapter
 * @param compact to determine the [padding] inside the holder
 *
 * @see RecyclerView.ViewHolder
 * @see CompetitionViewHolder
 **/

class CompetitionRowHolder(
    view: View,
    private var listener: CompetitionListener? = null,
    private val compact: Boolean = false
): RecyclerView.ViewHolder(view), CompetitionViewHolder.CompetitionClickListener {

    private val binding = PopularCompetitionsBinding.bind(view)

    /**
     * About 2.5 items fit across the screen. For example, 1080 px / 2.5 gives 432. It is -1 when
     * the screen size is unavailable.
     */
    private val itemWidth: Int = binding.root.context.let {
        getScreenSize(it)?.run {x / 2.5f}?.toInt()?: -1
    }

    private var competitions: List<CompetitionPresentation>? = null

    /**
     * The adapter reports row clicks to this holder, which forwards them through
     * onCompetitionClicked.
     */
    private val adapter: RemovableListAdapter<CompetitionViewHolder, CompetitionPresentation, CompetitionViewHolder.CompetitionClickListener> =
        RemovableListAdapter(itemWidth, this, { parent, width, listener
            -> CompetitionViewHolder(inflate(parent, R.layout.popular_competition_row, false), width, listener) },
            { holder: CompetitionViewHolder, presentation: CompetitionPresentation
                -> holder.bind(presentation) }
        )

    init {
        // The horizontal layout manager is set here, so the row scrolls sideways whatever the
        // layout declares.
        binding.popularCompetitionsRecycler.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false)

        binding.popularCompetitionsRecycler.adapter = adapter
    }

    override fun onCompetitionClicked(competition: CompetitionPresentation) {
        listener?.onCompetitionClick(competition)
    }

    /**
     * A null list only resets competitions. Visibility, padding and adapter contents stay as they
     * were.
     */
    fun bindCompetitions(values: List<CompetitionPresentation>?){
        competitions = values
        if (values != null) {
            // An empty list hides the whole row, clears the adapter and reports this holder's
            // adapter position through onEmpty2.
            if (values.isEmpty()) {
                gone(binding.rootLayout)
                adapter.clear()
                listener?.onEmpty2(adapterPosition)
            } else {
                visible(binding.rootLayout)
                adapter.replaceItems(values)
                // Padding is in pixels. Compact mode reduces only the top padding, from 20 to 10.
                if (compact) {
                    binding.rootLayout.setPadding(0,10,0,10)
                } else {
                    binding.rootLayout.setPadding(0,20,0,10)
                }
            }
        }
    }

    interface CompetitionListener {
        fun onEmpty2(position: Int)
        fun onCompetitionClick(competition: CompetitionPresentation)
    }

    companion object
}
