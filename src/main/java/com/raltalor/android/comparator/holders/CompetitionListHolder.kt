/*
 * Shows a horizontal strip of competitions inside one list item, in a tournament mode or a plain
 * competitions mode fixed at construction. The init block sizes each item from the screen width
 * and wires a RemovableListAdapter whose CompetitionViewHolder rows report clicks back to this
 * holder. setCompetitions fills that adapter and styles the title for the active mode.
 * onCompetitionClick sends a tapped competition to listener in tournament mode, or to
 * sportListener otherwise.
 */
package com.raltalor.android.comparator.holders

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.adapters.RemovableListAdapter
import com.raltalor.android.binding.ChoiceListBinding
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.market.mapping.listener.SportNavigationListener

class CompetitionListHolder(view: View, private val listener: CompetitionListener? = null, private val isTournamentMode: Boolean = false, private val sportListener: SportNavigationListener? = null) : RecyclerView.ViewHolder(view), CompetitionViewHolder.CompetitionClickListener {
    private val binding = ChoiceListBinding.bind(view)
    private var adapter: RemovableListAdapter<CompetitionViewHolder, CCompetitionPresentation, CompetitionViewHolder.CompetitionClickListener>
    /**
     * Last list handed to setCompetitions, stored as given, including null.
     */
    private var competitions: List<CCompetitionPresentation>? = null

    init {
        // Item width so that roughly 3.4 items fit across the screen
        val width = (getScreenSize(binding.root.context)?.x?.div(3.4f))?.toInt() ?: -1

        // Horizontal and not reversed, so items run left to right in list order.
        binding.chcRecycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives the item width, this holder as the row click listener, a factory
        // inflating comparator_competition_row, and a binder that calls bindCompetition.
        adapter = RemovableListAdapter(
                width,
                this,
                { parent, viewType, listener -> CompetitionViewHolder(parent.inflate(R.layout.comparator_competition_row), viewType, listener) },
                { holder, item -> holder.bindCompetition(item) }
        )
        binding.chcRecycler.adapter = adapter
    }

    override fun onCompetitionClick(competition: CCompetitionPresentation) {
        if (isTournamentMode) listener?.onTournamentClick(competition)
        else sportListener?.onCompetitionSelected(competition)
    }

    /**
     * A null list only updates the field; the views and adapter keep whatever was shown before.
     */
    fun setCompetitions(competitions: List<CCompetitionPresentation>?) {
        this.competitions = competitions
        competitions?.let {
            if (!isTournamentMode) {
                // In competitions mode, whether the list is non-empty is passed to
                // makeVisibleAndDo along with the block that sets an 18 sp title and replaces the
                // items.
                binding.container.makeVisibleAndDo(it.isNotEmpty()) {
                    binding.chcTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    binding.chcTitle.text = binding.root.resources.getString(R.string.competitions)
                    adapter.replaceItems(it)
                }
            } else {
                // An empty tournament list hides the container, clears the adapter and reports
                // this holder's adapter position to listener.
                if (it.isEmpty()) {
                    binding.container.gone()
                    adapter.clear()
                    listener?.onEmptyCompetitions(adapterPosition)
                } else {
                    binding.chcTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    binding.chcTitle.text = binding.root.resources.getString(R.string.tournaments_odds)
                    binding.container.visible()
                    adapter.replaceItems(it)
                    // setPadding works in pixels, so this is 10 px top and bottom; only this
                    // branch sets it.
                    binding.container.setPadding(0, 10, 0, 10)
                }
            }
        }
    }

    /**
     * Callbacks used only in tournament mode: taps on a tournament and an empty tournament list.
     */
    interface CompetitionListener {
        fun onTournamentClick(competition: CCompetitionPresentation)
        fun onEmptyCompetitions(position: Int)
    }
}
