/*
 * Shows competitions as rows inside a selector dialog, one CompetitionRowHolder per item. setItems
 * replaces the list and redraws every row. Each holder gets the listener and the dialog when it is
 * created, so setDialog must run before RecyclerView creates rows. Holders made earlier keep a
 * null dialog.
 */
package com.raltalor.android.comparator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.comparator.holders.CompetitionRowHolder
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.afollestad.materialdialogs.MaterialDialog

internal class CompetitionSelectorAdapter(
    private var listener: CompetitionRowHolder.CompetitionRowListener? = null
) : RecyclerView.Adapter<CompetitionRowHolder>() {

    private val items = arrayListOf<CCompetitionPresentation>()
    private var dialog: MaterialDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionRowHolder {
        return CompetitionRowHolder(
            parent.inflate(R.layout.comparator_dialog_competition_selector_row),
            listener,
            dialog
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CompetitionRowHolder, position: Int) {
        val item = items[position]
        holder.setCompetition(item)
    }

    /**
     * Affects only holders created after this call; existing rows are not updated.
     */
    fun setDialog(dialog: MaterialDialog) {
        this.dialog = dialog
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show until this is
     * called again.
     */
    fun setItems(items: List<CCompetitionPresentation>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
