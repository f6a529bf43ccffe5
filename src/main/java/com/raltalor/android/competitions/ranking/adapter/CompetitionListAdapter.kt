/*
 * Shows competitions as a RecyclerView list of cards plus a create-action row. updateItems diffs
 * each new list against the held one so only changed rows are redrawn. The view type of a row is
 * its layout resource id, so onCreateViewHolder inflates that id directly and picks the holder
 * from it. Both holder kinds receive the same listener.
 */
package com.raltalor.android.competitions.ranking.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.R
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.competitions.listeners.ItemActionCallback
import com.raltalor.android.competitions.presentation.model.CompetitionItemCreate
import com.raltalor.android.competitions.presentation.model.CompetitionItemList
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.ranking.adapter2.ActionViewHolder
import com.raltalor.android.competitions.ranking.adapter2.CompetitionCardViewHolder

class CompetitionListAdapter(
    private var listener: ItemActionCallback?)
                : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<CompetitionItemList>()

    /**
     * The diff is computed before items is replaced, and changes are dispatched only once items
     * holds data. Cards match by id and then compare by equals, so a card with id 7 whose fields
     * changed is rebound in place rather than removed and inserted. Any create row matches any
     * other create row.
     */
    fun updateItems(data: List<CompetitionItemList>) {
        val diffResult =
            DiffUtil.calculateDiff(DiffCallback(
                items,
                data,
                { old, new ->
                    when (old) {
                        is CompetitionPresentation ->
                            new is CompetitionPresentation && old.id == new.id
                        is CompetitionItemCreate ->
                            new is CompetitionItemCreate
                    }
                },
                { old, new ->
                    when (old) {
                        is CompetitionPresentation ->
                            new is CompetitionPresentation && old == new
                        is CompetitionItemCreate ->
                            new is CompetitionItemCreate
                    }
                }))

        items.clear()
        items.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a CompetitionPresentation gets the create-row layout.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is CompetitionPresentation) {
        R.layout.competition_row
    } else {
        R.layout.competition_item_create_row
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only card rows are bound; the create-row holder takes nothing from the item.
        if (holder.itemViewType == R.layout.competition_row) {
            (holder as CompetitionCardViewHolder)
                .bind(items[position] as CompetitionPresentation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val inflatedView = parent.inflate(viewType)
        // Any layout other than the card row gets an ActionViewHolder.
        return when(viewType) {
            R.layout.competition_row -> {
                CompetitionCardViewHolder(inflatedView, listener)
            }
            else -> ActionViewHolder(inflatedView, listener)
        }
    }

}
